/*
 * LinearLayout subclass whose only constructor is protected and passes a null context.
 */
package biz.elbetra.TaskKiller;

import android.widget.LinearLayout;

public class TaskListAllAdapterView extends LinearLayout {

	protected TaskListAllAdapterView() {
        super(null);
    }
}

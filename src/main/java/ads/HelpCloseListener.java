/*
 * Closes the given HelpInHtml activity by calling finish when the attached view is clicked.
 */
package ads;

import android.view.View;

import biz.elbetra.TaskKiller.HelpInHtml;

public class HelpCloseListener implements View.OnClickListener {
	final HelpInHtml helpActivity;

	public HelpCloseListener(HelpInHtml helpActivity){
		this.helpActivity = helpActivity;
	}

	public void onClick(View v) {
		helpActivity.finish();
	}
}

/*
 * Keeps the menu passed to onCreateOptionsMenu in a field, then hands the menu on to the
 * ActionBarHelper base class unchanged.
 */
package ads;

import android.app.Activity;
import android.view.Menu;
import android.view.View;

public class ActionBarApi11 extends ActionBarHelper {

    private Menu menu;
    private View view = null;

    protected ActionBarApi11(Activity activity) {
        super(activity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;

        return super.onCreateOptionsMenu(menu);
    }

}

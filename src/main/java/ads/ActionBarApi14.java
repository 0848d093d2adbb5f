package ads;

import android.app.Activity;

/**
 * API 14 and up: the platform action bar shows the menu items, as on API 11.
 */
public class ActionBarApi14 extends ActionBarApi11 {

    /**
     * Adds nothing to ActionBarApi11; the constructor only passes the activity up.
     */
    protected ActionBarApi14(Activity activity) {
        super(activity);
    }

}

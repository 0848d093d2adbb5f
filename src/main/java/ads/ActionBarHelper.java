package ads;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * Base class whose hooks do nothing; subclasses override only what they need. Use create() rather
 * than a constructor to pick one for the running platform.
 */
public abstract class ActionBarHelper {
    protected Activity activity;

    protected ActionBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static ActionBarHelper create(Activity activity) {
        // API 14 and up gets ActionBarApi14, 11 to 13 gets ActionBarApi11, anything older falls
        // back to ActionBarCompat.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) ? new ActionBarApi14(activity) : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ? new ActionBarApi11(
                activity) : new ActionBarCompat(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Change Title (optional method implementation).
     */
    public void onTitleChanged(CharSequence title, int color) {
    }

    /**
     * Wrap the menu inflater. Your options menu should be inflated through the
     * menu inflater returned from this method.
     * 
     * @param inflater
     *            The default menu inflater instance.
     * @return The default menu inflater instance or a wrapped instance.
     */
    public MenuInflater wrapMenuInflater(MenuInflater inflater) {
        // Unwrapped by default, so menus inflate exactly as without a helper.
        return inflater;
    }

}

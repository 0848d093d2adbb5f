/*
 * Turns a click on a compat action-bar button into the activity's onMenuItemSelected call for its
 * bound menu item, as if picked from the options panel.
 */
package ads;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;

class ActionButtonClickListener implements View.OnClickListener {
    final ActionBarCompat actionBarCompat;
    private final MenuItem menuItem;
    ActionButtonClickListener(ActionBarCompat actionBarCompat,MenuItem item) {
        this.actionBarCompat = actionBarCompat;
        menuItem = item;
    }

    @Override
    public void onClick(View v) {
        actionBarCompat.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,menuItem);
    }
}

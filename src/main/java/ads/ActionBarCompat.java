/*
 * Builds an action bar by filling a custom window title layout with a home button, the activity
 * title and an image button for each menu item whose id is in hiddenMenuItemIds. The call order
 * matters: onCreate requests the custom title feature, and onPostCreate installs the bar layout,
 * adds the home button and title, then runs the activity's menu code on a scratch menu to pick the
 * items that become buttons. onCreateOptionsMenu hides those same ids from the real options menu,
 * and onTitleChanged keeps the title view up to date.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import biz.elbetra.TaskKiller.R;

import java.util.HashSet;
import java.util.Set;

public class ActionBarCompat extends ActionBarHelper {
    /**
     * Ids of menu items shown as bar buttons instead of in the options menu; both onPostCreate and
     * onCreateOptionsMenu read it, and an empty set means no extra buttons and nothing hidden.
     */
    protected Set<Integer> hiddenMenuItemIds = new HashSet<Integer>();

    /**
     * Appends an image button for the item to the bar, and for the refresh item also a hidden
     * progress bar right after it; returns null and adds nothing when the bar view is not in the
     * window.
     */
    private View createActionButton(final MenuItem item) {
        final int itemId = item.getItemId();
        final ViewGroup actionBar = getActionBarView();

        ImageButton actionButton = null;

        if (actionBar != null) {
            // The home item gets its own style and width so it stands apart from ordinary action
            // buttons.
            actionButton = new ImageButton(activity, null,
                    itemId == android.R.id.home ? R.attr.actionbarCompatItemHomeStyle
                            : R.attr.actionbarCompatItemStyle);
            actionButton.setLayoutParams(new ViewGroup.LayoutParams((int) activity.getResources()
                    .getDimension(itemId == android.R.id.home
                            ? R.dimen.actionbar_compat_button_home_width
                            : R.dimen.actionbar_compat_button_width), ViewGroup.LayoutParams.MATCH_PARENT));

            if (itemId == R.id.menu_refresh) {
                // A fixed id lets the refresh button be looked up later.
                actionButton.setId(R.id.actionbar_compat_item_refresh);
            }

            actionButton.setImageDrawable(item.getIcon());
            actionButton.setScaleType(ImageView.ScaleType.CENTER);
            actionButton.setContentDescription(item.getTitle());
            actionButton.setOnClickListener(new ActionButtonClickListener(this, item));
            actionBar.addView(actionButton);

            if (item.getItemId() == R.id.menu_refresh) {
                ProgressBar progress = new ProgressBar(activity, null,
                        R.attr.actionbarCompatProgressIndicatorStyle);

                // Set initial layout parameters based on attributes and visibility
                final int buttonWidthPixels = activity.getResources().getDimensionPixelSize(

                R.dimen.actionbar_compat_button_width);
                final int actionbarHeightPixels = activity.getResources().getDimensionPixelSize(
                        R.dimen.actionbar_compat_height);
                // The progress is a square half a button wide, centred in the button's slot by its
                // margins; e.g. a 56 px button and a 48 px bar give a 28 px square with 14 px side
                // margins and a 10 px top margin.
                final int progressActionbarSizePixels = buttonWidthPixels / 2;
                final LinearLayout.LayoutParams actionBarIndeterminateProgressLayout = new LinearLayout.LayoutParams(
                        progressActionbarSizePixels, progressActionbarSizePixels);
                actionBarIndeterminateProgressLayout.setMargins(
                        (buttonWidthPixels - progressActionbarSizePixels) / 2,
                        (actionbarHeightPixels - progressActionbarSizePixels) / 2,
                        (buttonWidthPixels - progressActionbarSizePixels) / 2, 0);

                progress.setLayoutParams(actionBarIndeterminateProgressLayout);
                // Starts GONE, so only the refresh button shows until the progress is made visible
                // through its id.
                progress.setVisibility(View.GONE);
                progress.setId(R.id.actionbar_compat_item_refresh_progress);
                actionBar.addView(progress);
            }
        }

        return actionButton;
    }

    /**
     * @return a ViewGroup if present or null
     */
    private ViewGroup getActionBarView() {
        return (ViewGroup) activity.findViewById(R.id.actionbar_compat);
    }

    /**
     * Sets up the compatibility action bar with the activity's title.
     */
    private void setupActionBar() {
        final ViewGroup actionBar = getActionBarView();

        if (actionBar != null) {
            // Zero width with weight 1 lets the title take the space the buttons leave over.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;

            // Add Home button
            MenuItemImpl homeItem = new MenuItemImpl(new MenuImpl(activity), android.R.id.home, 0,
                    activity.getString(R.string.app_name));
            homeItem.setIcon(R.drawable.ic_launcher);
            // Added before the title, so the home button comes first in the bar; the returned view
            // is not needed because it is already attached.
            createActionButton(homeItem);

            TextView titleText = new TextView(activity, null, R.attr.actionbarCompatTitleStyle);
            titleText.setId(R.id.actionbar_compat_title);
            titleText.setLayoutParams(layoutParams);
            titleText.setText(activity.getTitle());

            // Add title text
            actionBar.addView(titleText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The custom title has to be requested here, before the content view is set, for
        // setFeatureInt in onPostCreate to take effect.
        activity.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Hides each id that is shown as a bar button so it does not appear twice; returning true
        // lets the menu be displayed.
        for (int itemId : hiddenMenuItemIds) {
            MenuItem item = menu.findItem(itemId);
            item.setVisible(false);
        }
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Installs the bar layout as the window title; getActionBarView finds the bar only after
        // this.
        activity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.actionbar_compat);
        setupActionBar();

        // Setup items that have been placed in the hidden pool of menu items

        // New menu being created
        final MenuImpl menu = new MenuImpl(activity);

        // Load the menu items
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // The scratch menu is never shown; it only supplies the icons and titles used to build the
        // bar buttons.
        activity.onPrepareOptionsMenu(menu);

        MenuItem item;

        // Iterate through the menu items
        for (int i = 0; i < menu.size(); i++) {
            item = menu.getItem(i);

            // Pull each hidden menu item
            if (hiddenMenuItemIds.contains(item.getItemId())) {
                // Add the hidden menu item
                createActionButton(item);
            }
        }
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        // Does nothing when the bar is not in the window.
        TextView actionTitle = (TextView) activity.findViewById(R.id.actionbar_compat_title);

        // The title view exists only once setupActionBar has run with the bar present, so earlier
        // calls change nothing.
        if (actionTitle != null) {
            actionTitle.setText(title);
        }
    }

    @Override
    public MenuInflater wrapMenuInflater(MenuInflater compatInflater) {
        return new MenuInflaterWrapper(this, activity, compatInflater);
    }

    protected ActionBarCompat(Activity activity) {
        super(activity);
    }
}

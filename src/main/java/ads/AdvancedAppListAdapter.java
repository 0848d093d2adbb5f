/*
 * Backs a list of installed apps where each row shows an icon, a display name and a checkbox. The
 * constructor reads the stored manual kill history and, when memorizing is enabled in the
 * settings, adds those package names to the activity's selected-names list. getView then checks
 * each row whose package name is in that same list and attaches a listener. That list, owned by
 * the activity, is the state the constructor, getView and the listeners share.
 */
package ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.elbetra.TaskKiller.MainActivityAdvanced;
import biz.elbetra.TaskKiller.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AdvancedAppListAdapter extends BaseAdapter{
    ArrayList<HashMap<String, String>> items;
    HashMap<String, Drawable> icons;
    String[] packageNames;
    final MainActivityAdvanced activity;
    Context context;
    AppLockSettings settings;

    public AdvancedAppListAdapter(MainActivityAdvanced activity, Context context,
                                  ArrayList<HashMap<String, String>> items, HashMap<String, Drawable> icons) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.icons = icons;
        settings = AppLockSettings.getInstance(context);
        // Loaded on every construction, but only used when memorizing is switched on.
        packageNames = settings.getManualKillHistory();
        // Preselect the stored packages in the activity's list
        if (settings.isMemorizeManualKillList()) {
            for (int i = 0 ; i < packageNames.length; i++) {
                MainActivityAdvanced.getNames(activity).add(packageNames[i]);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's index is also its id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so no checkbox
        // state can leak from one row into another.
        LinearLayout layout = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.advanced_row, null);
        ImageView imgView = (ImageView)layout.findViewById(R.id.advanced_row_icon);
        // Icons are keyed by the item's "appPkgName" value; an app with no stored icon gets a null
        // drawable, which leaves the image empty.
        imgView.setImageDrawable(icons.get(items.get(position).get("appPkgName")));
        TextView displayName = (TextView)layout.findViewById(R.id.advanced_row_label);
        displayName.setText(items.get(position).get("appDisplayName"));
        CheckBox cb = (CheckBox)layout.findViewById(R.id.advanced_row_cb);
        // Linear scan of the selected names; for example, if the list holds two packages and one
        // matches this row's "appPkgName", the checkbox is checked.
        for (int i = 0; i < MainActivityAdvanced.getNames(activity).size(); i++) {
            if (MainActivityAdvanced.getNames(activity).get(i).equals(items.get(position).get("appPkgName"))) {
                cb.setChecked(true);
            }
        }
        // The listener is attached after the initial setChecked, so preselecting a row does not
        // fire it.
        cb.setOnCheckedChangeListener(new AppCheckedChangeListener(this, position));
        return layout;
    }
}

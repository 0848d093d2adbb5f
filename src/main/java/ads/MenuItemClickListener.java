package ads;

import android.widget.CompoundButton;

import biz.elbetra.TaskKiller.MainActivityAdvanced;

/**
 * Keeps the activity's name list in step with a row's check box, keyed by the row's "appPkgName".
 */
class MenuItemClickListener implements CompoundButton.OnCheckedChangeListener {
    final AdvancedAppListAdapter advancedAppListAdapter;
    private final int position;

    MenuItemClickListener(AdvancedAppListAdapter advancedAppListAdapter,int position) {
        this.advancedAppListAdapter = advancedAppListAdapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking adds the package name even if it is already present, so duplicates can build
        // up.
        if(isChecked) MainActivityAdvanced.getNames(advancedAppListAdapter.mainActivity).add(advancedAppListAdapter.appList.get(position).get("appPkgName"));
        else {
            try {
                // On uncheck every matching entry is removed, but removing shifts the next entry
                // into index m, which the loop then skips.
                for (int m = 0; m < MainActivityAdvanced.getNames(advancedAppListAdapter.mainActivity).size(); m++)
                    if (MainActivityAdvanced.getNames(advancedAppListAdapter.mainActivity).get(m).equals(advancedAppListAdapter.appList.get(position).get("appPkgName")))
                        MainActivityAdvanced.getNames(advancedAppListAdapter.mainActivity).remove(m);
            } catch (Exception e){
                // Any failure is printed and ignored, leaving the list as it was at that point.
                e.printStackTrace();
            }
        }
    }
}

/*
 * Keeps the activity's list of selected package names in step with one row's checkbox: checking
 * appends that row's appPkgName, unchecking removes every equal entry. Each listener is bound to
 * one fixed row position in the adapter's items.
 */
package ads;

import android.widget.CompoundButton;

import biz.elbetra.TaskKiller.MainActivityAdvanced;

class AppCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AdvancedAppListAdapter advancedAppListAdapter;
    private final int position;

    AppCheckedChangeListener(AdvancedAppListAdapter advancedAppListAdapter,int position) {
        this.advancedAppListAdapter = advancedAppListAdapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking adds without testing for an existing entry, so repeated checks can leave
        // duplicates, which the uncheck loop removes together.
        if(isChecked) MainActivityAdvanced.getNames(advancedAppListAdapter.activity).add(advancedAppListAdapter.items.get(position).get("appPkgName"));
        else {
            try {
                // On uncheck every matching entry is removed; m steps back after a removal, so the
                // entry shifted into index m is checked too.
                for (int m = 0; m < MainActivityAdvanced.getNames(advancedAppListAdapter.activity).size(); m++)
                    if (MainActivityAdvanced.getNames(advancedAppListAdapter.activity).get(m).equals(advancedAppListAdapter.items.get(position).get("appPkgName")))
                        MainActivityAdvanced.getNames(advancedAppListAdapter.activity).remove(m--);
            } catch (Exception e){
                // An exception during removal is only printed, so the checkbox keeps its new
                // state.
                e.printStackTrace();
            }
        }
    }
}

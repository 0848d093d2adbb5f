/*
 * Runnable that assigns MainActivityAutomatic's static adapter to its static listView.
 */
package ads;

import biz.elbetra.TaskKiller.MainActivityAutomatic;

public class SetAdapterTask implements Runnable
{
    @Override
    public void run()
    {
        MainActivityAutomatic.listView.setAdapter(MainActivityAutomatic.adapter);
    }
}

/*
 * Dialog button listener that closes the dialog without any further action.
 */
package ads;

import android.content.DialogInterface;

import biz.elbetra.TaskKiller.MainActivityAutomatic;

public class DismissDialogListener implements DialogInterface.OnClickListener
{
	/**
	 * Held but not read by onClick.
	 */
	final MainActivityAutomatic activity;

	public DismissDialogListener(MainActivityAutomatic activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//何もしない
	}
}

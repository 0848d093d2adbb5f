/*
 * Dialog click handler that hands every button press to the supplied ShortcutInstaller.
 */
package ads;

import android.content.DialogInterface;

import biz.elbetra.TaskKiller.MainActivityAutomatic;

public class AutomaticDialogClickListener implements DialogInterface.OnClickListener {
	
	private final ShortcutInstaller installer;
	final MainActivityAutomatic automatic;
	
	public AutomaticDialogClickListener(final MainActivityAutomatic activity, final ShortcutInstaller shortcutInstaller) {
		this.automatic = activity;
		this.installer = shortcutInstaller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    // The button index is ignored, so positive, negative and neutral buttons all trigger the
	    // same install of "taskkiller".
	    installer.install("taskkiller");
	}

}

package ads;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import biz.elbetra.TaskKiller.PreferencesFromXml;

/**
 * Stores the box's value and enables label only while the box is checked.
 */
public class LogToggleListener implements Preference.OnPreferenceClickListener {
	final PreferencesFromXml outer;
	private final CheckBoxPreference label;
	private final CheckBoxPreference preference;

	public LogToggleListener(final PreferencesFromXml preferencesFromXml, final CheckBoxPreference label, final CheckBoxPreference preference) {
		this.outer = preferencesFromXml;
		this.label = label;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference) {
		this.outer.settings.setSaveLog(((CheckBoxPreference) preference).isChecked());
		this.preference.setDefaultValue(this.outer.settings.isSaveLog());
		// The enabled state is read back from settings, so label follows the stored value rather
		// than the clicked box.
		this.label.setEnabled(this.outer.settings.isSaveLog());
		// True marks the click as handled.
		return true;
	}
}

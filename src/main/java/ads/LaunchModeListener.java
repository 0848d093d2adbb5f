package ads;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import biz.elbetra.TaskKiller.PreferencesFromXml;

/**
 * Stores the box's checked state as the launch-by-advanced-mode setting and mirrors the stored
 * value as the default.
 */
public class LaunchModeListener implements Preference.OnPreferenceClickListener {
	final PreferencesFromXml outer;
	private final CheckBoxPreference preference;

	public LaunchModeListener(final PreferencesFromXml preferencesFromXml, final CheckBoxPreference preference) {
		this.outer = preferencesFromXml;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference) {
		this.outer.settings.setLaunchByAdvancedMode(((CheckBoxPreference) preference).isChecked());
		this.preference.setDefaultValue(this.outer.settings.isLaunchByAdvancedMode());
		// True marks the click as handled.
		return true;
	}
}

package ads;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import biz.elbetra.TaskKiller.PreferencesFromXml;

public class RegisteredFirstListener implements Preference.OnPreferenceClickListener {
	final PreferencesFromXml outer;
	private final CheckBoxPreference preference;

	public RegisteredFirstListener(final PreferencesFromXml preferencesFromXml, final CheckBoxPreference preference) {
		this.outer = preferencesFromXml;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference) {
		// Stores the box's checked state as the registered-first setting and mirrors the stored
		// value as the default.
		this.outer.settings.setRegisteredFirst(((CheckBoxPreference) preference).isChecked());
		this.preference.setDefaultValue(this.outer.settings.isRegisteredFirst());
		// True marks the click as handled.
		return true;
	}
}

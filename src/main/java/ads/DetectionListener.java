package ads;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import biz.elbetra.TaskKiller.PreferencesFromXml;

public class DetectionListener implements Preference.OnPreferenceClickListener {
	final PreferencesFromXml outer;
	private final CheckBoxPreference preference;

	public DetectionListener(final PreferencesFromXml preferencesFromXml, final CheckBoxPreference preference) {
		this.outer = preferencesFromXml;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference) {
		// The default value is read from settings after the write, keeping preference and settings
		// on the same flag.
		this.outer.settings.setDetect(((CheckBoxPreference) preference).isChecked());
		this.preference.setDefaultValue(this.outer.settings.isDetect());
		return true;
	}
}

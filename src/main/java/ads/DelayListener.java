package ads;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import biz.elbetra.TaskKiller.PreferencesFromXml;

/**
 * Stores the box's value and enables delayTime only while the box is checked.
 */
public class DelayListener implements Preference.OnPreferenceClickListener {
	final PreferencesFromXml outer;
	private final ListPreference delayTime;
	private final CheckBoxPreference preference;

	public DelayListener(final PreferencesFromXml preferencesFromXml, final ListPreference delayTime, final CheckBoxPreference preference) {
		this.outer = preferencesFromXml;
		this.delayTime = delayTime;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference) {
		// Settings is written first, so the default value and the enabled state of delayTime both
		// follow the stored flag, not the box directly.
		this.outer.settings.setDelay(((CheckBoxPreference) preference).isChecked());
		this.preference.setDefaultValue(this.outer.settings.isDelay());
		this.delayTime.setEnabled(this.outer.settings.isDelay());
		// Returning true marks the click handled.
		return true;
	}
}

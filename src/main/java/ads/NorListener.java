package ads;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import biz.elbetra.TaskKiller.PreferencesFromXml;

/**
 * Stores the box's value and enables norIcon only while the box is checked.
 */
public class NorListener implements Preference.OnPreferenceClickListener {
	final PreferencesFromXml outer;
	private final CheckBoxPreference norIcon;
	private final CheckBoxPreference preference;

	public NorListener(final PreferencesFromXml preferencesFromXml, final CheckBoxPreference norIcon, final CheckBoxPreference preference) {
		this.outer = preferencesFromXml;
		this.norIcon = norIcon;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference) {
		this.outer.settings.setNotification(((CheckBoxPreference) preference).isChecked());
		this.preference.setDefaultValue(this.outer.settings.isNotification());
		// Reads the stored notification value back, so norIcon can only be used while
		// notifications are on.
		this.norIcon.setEnabled(this.outer.settings.isNotification());
		// True marks the click as handled.
		return true;
	}
}

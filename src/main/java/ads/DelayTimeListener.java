package ads;

import android.preference.ListPreference;
import android.preference.Preference;

import biz.elbetra.TaskKiller.PreferencesFromXml;

/**
 * Stores the chosen delay, a number of minutes kept as a string ("1" ... "30").
 */
public class DelayTimeListener implements Preference.OnPreferenceChangeListener {
	final PreferencesFromXml outer;
	private final ListPreference preference;

	public DelayTimeListener(final PreferencesFromXml preferencesFromXml, final ListPreference preference) {
		this.outer = preferencesFromXml;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// newValue is cast to String; any other type throws ClassCastException before settings
		// change.
		this.outer.settings.setDelayHowLong((String) newValue);
		this.preference.setDefaultValue(this.outer.settings.getDelayHowLong());
		// Returning true lets the preference keep the new value.
		return true;
	}
}

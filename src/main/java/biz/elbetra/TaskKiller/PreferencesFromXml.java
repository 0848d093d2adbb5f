/*
 * Builds the settings screen in code as a root PreferenceScreen filled, in order, with category
 * headers and checkbox or list preferences. Each preference starts from the matching
 * AppLockSettings value and gets a listener built with this activity and that preference. The
 * notification, log and delay listeners also receive a dependent preference: the icon checkbox,
 * the app-label checkbox and the delay-time list. Each of these starts enabled or disabled from
 * the same setting. Every item is added to the root rather than to its category, so the categories
 * act only as headers in one flat list.
 */
package biz.elbetra.TaskKiller;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.Window;

import ads.AppLockSettings;
import ads.AutoListener;
import ads.AutostartListener;
import ads.AvailListener;
import ads.DelayListener;
import ads.DelayTimeListener;
import ads.DetectionListener;
import ads.IgnoreListener;
import ads.LabelListener;
import ads.LogToggleListener;
import ads.MemoryListListener;
import ads.NorIconListener;
import ads.NorListener;
import ads.NotificationKillerListener;
import ads.LaunchModeListener;
import ads.RegisteredFirstListener;
import ads.ScreenListener;
import ads.ServiceListener;
import ads.ToastListener;
import ads.WidgetListener;

public class PreferencesFromXml extends PreferenceActivity {

    public AppLockSettings settings;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes before
		// super.onCreate and setPreferenceScreen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
        // Read while building the screen. The field is public, so classes given this activity,
        // such as the listeners, can read it.
        settings = AppLockSettings.getInstance(this);
        setPreferenceScreen(buildScreen());
	}

	private PreferenceScreen buildScreen() {

		// Created through the PreferenceManager so the screen belongs to this activity's
		// preference hierarchy.
		PreferenceScreen root = getPreferenceManager().createPreferenceScreen(this);

		PreferenceCategory initialCat = new PreferenceCategory(this);
		initialCat.setTitle(R.string.pr_initial);
		root.addPreference(initialCat);

		CheckBoxPreference lMode = new CheckBoxPreference(this);
		lMode.setTitle(R.string.pr_launchmode_t);
		lMode.setSummary(R.string.pr_launchmode_b);
		// No key is set, so the preference is not persisted. It shows the default given here, the
		// current AppLockSettings value, and the preference itself does not store later changes.
		lMode.setDefaultValue(settings.isLaunchByAdvancedMode());
		// A click listener runs on each tap, after the checkbox has already toggled itself, and it
		// receives that checkbox.
		lMode.setOnPreferenceClickListener(new LaunchModeListener(this, lMode));
		root.addPreference(lMode);

		PreferenceCategory genCat = new PreferenceCategory(this);
		genCat.setTitle(R.string.pr_general);
		root.addPreference(genCat);
		CheckBoxPreference killScreenOff = new CheckBoxPreference(this);
		killScreenOff.setTitle(R.string.pr_screen_t);
		killScreenOff.setSummary(R.string.pr_screen_b);
		killScreenOff.setDefaultValue(settings.isEnabled());
		killScreenOff.setOnPreferenceClickListener(new ScreenListener(this, killScreenOff));
		root.addPreference(killScreenOff);
		CheckBoxPreference autostart = new CheckBoxPreference(this);
		autostart.setTitle(R.string.pr_autostart_t);
		autostart.setSummary(R.string.pr_autostart_b);
		autostart.setDefaultValue(settings.isAutostart());
		autostart.setOnPreferenceClickListener(new AutostartListener(this, autostart));
		root.addPreference(autostart);
		PreferenceCategory manualCat = new PreferenceCategory(this);
		manualCat.setTitle(R.string.pr_manual);
		root.addPreference(manualCat);
		CheckBoxPreference memList = new CheckBoxPreference(this);
		memList.setTitle(R.string.pr_memorylist_t);
		memList.setSummary(R.string.pr_memorylist_b);
		memList.setDefaultValue(settings.isMemorizeManualKillList());
		memList.setOnPreferenceClickListener(new MemoryListListener(this, memList));
		root.addPreference(memList);
		PreferenceCategory displayCat = new PreferenceCategory(this);
		displayCat.setTitle(R.string.pr_display);
		root.addPreference(displayCat);
		CheckBoxPreference registeredFirst = new CheckBoxPreference(this);
		registeredFirst.setTitle(R.string.pr_regiteredfirst_t);
		registeredFirst.setSummary(R.string.pr_regiteredfirst_b);
		registeredFirst.setDefaultValue(settings.isRegisteredFirst());
		registeredFirst.setOnPreferenceClickListener(new RegisteredFirstListener(this, registeredFirst));
		root.addPreference(registeredFirst);
		PreferenceCategory nortificationCat = new PreferenceCategory(this);
		nortificationCat.setTitle(R.string.pr_nortificatyion);
		root.addPreference(nortificationCat);
		CheckBoxPreference toast = new CheckBoxPreference(this);
		toast.setTitle(R.string.pr_toast_t);
		toast.setSummary(R.string.pr_toast_b);
		toast.setDefaultValue(settings.isToast());
		toast.setOnPreferenceClickListener(new ToastListener(this, toast));
		root.addPreference(toast);
		// norIcon is created before nor so that it can be handed to NorListener.
		CheckBoxPreference nor = new CheckBoxPreference(this);
		CheckBoxPreference norIcon = new CheckBoxPreference(this);
		nor.setTitle(R.string.pr_nor_t);
		nor.setSummary(R.string.pr_nor_b);
		nor.setDefaultValue(settings.isNotification());
		nor.setOnPreferenceClickListener(new NorListener(this, norIcon, nor));
		root.addPreference(nor);
		// The icon option starts enabled only when notifications are on.
		norIcon.setEnabled(settings.isNotification());
		norIcon.setTitle(R.string.pr_nor_icon_t);
		norIcon.setSummary(R.string.pr_nor_icon_b);
		norIcon.setDefaultValue(settings.isIconShouldLast());
		norIcon.setOnPreferenceClickListener(new NorIconListener(this, norIcon));
		root.addPreference(norIcon);
		CheckBoxPreference availableNor = new CheckBoxPreference(this);
		availableNor.setTitle(R.string.pr_avail_t);
		availableNor.setSummary(R.string.pr_avail_b);
		availableNor.setDefaultValue(settings.isShowAvail());
		availableNor.setOnPreferenceClickListener(new AvailListener(this, availableNor));
		root.addPreference(availableNor);
		PreferenceCategory logCat = new PreferenceCategory(this);
		logCat.setTitle(R.string.pr_log);
		root.addPreference(logCat);
		CheckBoxPreference log = new CheckBoxPreference(this);
		// label is created before log is configured so that LogToggleListener can receive it.
		CheckBoxPreference label = new CheckBoxPreference(this);
		log.setTitle(R.string.pr_log_t);
		log.setSummary(R.string.pr_log_b);
		log.setDefaultValue(settings.isSaveLog());
		log.setOnPreferenceClickListener(new LogToggleListener(this, label, log));
		root.addPreference(log);
		label.setTitle(R.string.pr_label_t);
		label.setSummary(R.string.pr_label_b);
		label.setDefaultValue(settings.isSaveAppLabel());
		label.setOnPreferenceClickListener(new LabelListener(this, label));
		root.addPreference(label);
		// The app-label option starts disabled unless logging is on.
		label.setEnabled(settings.isSaveLog());
		PreferenceCategory detectionCat = new PreferenceCategory(this);
		detectionCat.setTitle(R.string.pr_detection);
		root.addPreference(detectionCat);
		CheckBoxPreference detection = new CheckBoxPreference(this);
		detection.setTitle(R.string.pr_detection_t);
		detection.setSummary(R.string.pr_detection_b);
		detection.setDefaultValue(settings.isDetect());
		detection.setOnPreferenceClickListener(new DetectionListener(this, detection));
		root.addPreference(detection);
		CheckBoxPreference auto = new CheckBoxPreference(this);
		auto.setTitle(R.string.pr_auto_t);
		auto.setSummary(R.string.pr_auto_b);
		auto.setDefaultValue(settings.isAutoRegister());
		auto.setOnPreferenceClickListener(new AutoListener(this, auto));
		root.addPreference(auto);
		PreferenceCategory widgetCat = new PreferenceCategory(this);
		widgetCat.setTitle(R.string.pr_widget);
		root.addPreference(widgetCat);
		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setTitle(R.string.pr_widget_v_t);
		vibrate.setSummary(R.string.pr_widget_v_b);
		vibrate.setDefaultValue(settings.isVibrateOnWidget());
		vibrate.setOnPreferenceClickListener(new WidgetListener(this, vibrate));
		root.addPreference(vibrate);
		PreferenceCategory notificationCat = new PreferenceCategory(this);
		notificationCat.setTitle(R.string.pr_notificationkiller);
		root.addPreference(notificationCat);
		CheckBoxPreference notificationKiller = new CheckBoxPreference(this);
		notificationKiller.setTitle(R.string.pr_notificationkiller_enabled_t);
		notificationKiller.setSummary(R.string.pr_notificationkiller_enabled_b);
		notificationKiller.setDefaultValue(settings.isShowNotificationKiller());
		notificationKiller.setOnPreferenceClickListener(new NotificationKillerListener(this, notificationKiller));
		root.addPreference(notificationKiller);
		PreferenceCategory advanced = new PreferenceCategory(this);
		advanced.setTitle(R.string.pr_advanced);
		root.addPreference(advanced);

		CheckBoxPreference ignore = new CheckBoxPreference(this);
		ignore.setTitle(R.string.pr_ignore_t);
		ignore.setSummary(R.string.pr_ignore_b);
		ignore.setDefaultValue(settings.isIgnoreFront());
		ignore.setOnPreferenceClickListener(new IgnoreListener(this, ignore));
		root.addPreference(ignore);
		CheckBoxPreference delay = new CheckBoxPreference(this);
		// delayTime is created before delay so that DelayListener can receive it.
		ListPreference delayTime = new ListPreference(this);
		delay.setTitle(R.string.pr_delay_t);
		delay.setSummary(R.string.pr_delay_b);
		delay.setDefaultValue(settings.isDelay());
		delay.setOnPreferenceClickListener(new DelayListener(this, delayTime, delay));
		root.addPreference(delay);
		// The delay-time list starts enabled only when delay is on.
		delayTime.setEnabled(settings.isDelay());
		delayTime.setTitle(R.string.pr_delay_time_t);
		delayTime.setSummary(R.string.pr_delay_time_b);
		// Entries are the labels shown to the user, such as "5 " plus the unit string. entryValues
		// holds the matching stored strings by index, so both arrays must keep the same length and
		// order.
		delayTime.setEntries(new String[]{"1 "+getResources().getString(R.string.pr_delay_time_value_b), "3 "+getResources().getString(R.string.pr_delay_time_value_b), "5 "+getResources().getString(R.string.pr_delay_time_value_b), "10 "+getResources().getString(R.string.pr_delay_time_value_b), "30 "+getResources().getString(R.string.pr_delay_time_value_b)});
		delayTime.setEntryValues(new String[]{"1", "3", "5", "10", "30"});
		delayTime.setDefaultValue(settings.getDelayHowLong());
		// A change listener, not a click listener, because the value is picked from a dialog. It
		// runs before the new value is stored and can reject it by returning false.
		delayTime.setOnPreferenceChangeListener(new DelayTimeListener(this, delayTime));
		root.addPreference(delayTime);
		CheckBoxPreference service = new CheckBoxPreference(this);
		service.setTitle(R.string.pr_service_t);
		service.setSummary(R.string.pr_service_b);
		service.setDefaultValue(settings.isServiceToBeKilled());
		service.setOnPreferenceClickListener(new ServiceListener(this, service));
		root.addPreference(service);

		return root;
	}
}

package biz.elbetra.TaskKiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import ads.AppLockSettings;
import ads.SettingsReset;

/**
 * Checks the preference screen against AppLockSettings, including values read back after a
 * settings reset.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesFromXmlTest {

	/**
	 * Lets the BOXES table hold each setting's getter as a method reference.
	 */
	interface Getter { boolean get(AppLockSettings s); }

	/** Each box's title and the setting it owns; norIcon comes before nor, which disables it. */
	private static final Object[][] BOXES = {
		{R.string.pr_launchmode_t, (Getter) AppLockSettings::isLaunchByAdvancedMode},
		{R.string.pr_screen_t, (Getter) AppLockSettings::isEnabled},
		{R.string.pr_autostart_t, (Getter) AppLockSettings::isAutostart},
		{R.string.pr_memorylist_t, (Getter) AppLockSettings::isMemorizeManualKillList},
		{R.string.pr_regiteredfirst_t, (Getter) AppLockSettings::isRegisteredFirst},
		{R.string.pr_toast_t, (Getter) AppLockSettings::isToast},
		{R.string.pr_nor_icon_t, (Getter) AppLockSettings::isIconShouldLast},
		{R.string.pr_nor_t, (Getter) AppLockSettings::isNotification},
		{R.string.pr_avail_t, (Getter) AppLockSettings::isShowAvail},
		{R.string.pr_log_t, (Getter) AppLockSettings::isSaveLog},
		{R.string.pr_label_t, (Getter) AppLockSettings::isSaveAppLabel},
		{R.string.pr_detection_t, (Getter) AppLockSettings::isDetect},
		{R.string.pr_auto_t, (Getter) AppLockSettings::isAutoRegister},
		{R.string.pr_widget_v_t, (Getter) AppLockSettings::isVibrateOnWidget},
		{R.string.pr_notificationkiller_enabled_t, (Getter) AppLockSettings::isShowNotificationKiller},
		{R.string.pr_ignore_t, (Getter) AppLockSettings::isIgnoreFront},
		{R.string.pr_delay_t, (Getter) AppLockSettings::isDelay},
		{R.string.pr_service_t, (Getter) AppLockSettings::isServiceToBeKilled},
	};

	@Before
	public void setUp() {
		SettingsReset.reset();
		// A stored app list ends the first run, whose every fresh start writes the defaults back.
		AppLockSettings.getInstance(RuntimeEnvironment.getApplication()).setAppNames(new ArrayList<String>());
	}

	private static PreferencesFromXml open() {
		PreferencesFromXml a = Robolectric.buildActivity(PreferencesFromXml.class).setup().get();
		// Runs work posted while the screen opens, before any box is read.
		ShadowLooper.idleMainLooper();
		return a;
	}

	/**
	 * Searches only top-level check boxes and lists, matched by title, and throws if none match.
	 */
	private static Preference find(PreferencesFromXml a, int title) {
		PreferenceScreen root = a.getPreferenceScreen();
		for (int i = 0; i < root.getPreferenceCount(); i++) {
			Preference p = root.getPreference(i);
			if ((p instanceof CheckBoxPreference || p instanceof ListPreference)
					&& a.getString(title).equals(String.valueOf(p.getTitle()))) {
				return p;
			}
		}
		throw new AssertionError("no preference " + a.getString(title));
	}

	/** Taps the preference's row in the screen's list. */
	private static void click(PreferencesFromXml a, int title) {
		Preference p = find(a, title);
		ListView list = a.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows are matched by identity with the found preference.
			if (adapter.getItem(i) == p) {
				// A null view still goes through the screen's item-click path, as a tap would.
				list.performItemClick(null, i, adapter.getItemId(i));
				return;
			}
		}
		fail("row not shown: " + p.getTitle());
	}

	private static boolean checked(PreferencesFromXml a, int title) {
		return ((CheckBoxPreference) find(a, title)).isChecked();
	}

	@Test
	public void everyBoxStoresItsValueAndASecondScreenShowsIt() {
		PreferencesFromXml a = open();
		boolean[] stored = new boolean[BOXES.length];
		for (int i = 0; i < BOXES.length; i++) {
			int title = (Integer) BOXES[i][0];
			Getter getter = (Getter) BOXES[i][1];
			boolean before = getter.get(a.settings);
			// The box must show the stored value before it is tapped.
			assertEquals(a.getString(title), before, checked(a, title));
			click(a, title);
			stored[i] = getter.get(a.settings);
			assertEquals(a.getString(title), !before, stored[i]);
		}
		// The second screen must show the toggled values after a reset, so each tap must have been
		// written to storage.
		SettingsReset.reset();
		PreferencesFromXml second = open();
		for (int i = 0; i < BOXES.length; i++) {
			int title = (Integer) BOXES[i][0];
			assertEquals(second.getString(title), stored[i], ((Getter) BOXES[i][1]).get(second.settings));
			assertEquals(second.getString(title), stored[i], checked(second, title));
		}
	}

	@Test
	public void dependentBoxesFollowTheirMaster() {
		PreferencesFromXml a = open();
		// By default the icon box is enabled, while the label box and the delay-time list start
		// disabled.
		assertTrue(find(a, R.string.pr_nor_icon_t).isEnabled());
		assertFalse(find(a, R.string.pr_label_t).isEnabled());
		assertFalse(find(a, R.string.pr_delay_time_t).isEnabled());

		click(a, R.string.pr_nor_t);
		click(a, R.string.pr_log_t);
		click(a, R.string.pr_delay_t);
		assertFalse(find(a, R.string.pr_nor_icon_t).isEnabled());
		assertTrue(find(a, R.string.pr_label_t).isEnabled());
		assertTrue(find(a, R.string.pr_delay_time_t).isEnabled());
		// A disabled box ignores the tap, so the value stays false.
		click(a, R.string.pr_nor_icon_t);
		assertFalse(a.settings.isIconShouldLast());

		SettingsReset.reset();
		PreferencesFromXml second = open();
		assertFalse(find(second, R.string.pr_nor_icon_t).isEnabled());
		assertTrue(find(second, R.string.pr_label_t).isEnabled());
		assertTrue(find(second, R.string.pr_delay_time_t).isEnabled());
	}

	@Test
	public void delayListStoresTheMinutes() {
		PreferencesFromXml a = open();
		// The default delay is "1", which the alarm test reads as one minute.
		assertEquals("1", ((ListPreference) find(a, R.string.pr_delay_time_t)).getValue());
		click(a, R.string.pr_delay_t);
		// The delay-time list only responds once delay is on.
		click(a, R.string.pr_delay_time_t);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("10 " + a.getString(R.string.pr_delay_time_value_b), shadowOf(dialog).getItems()[3].toString());
		shadowOf(dialog).clickOnItem(3);
		// The item click posts the dismissal to the dialog's window; under Robolectric it stays queued, so dismiss here.
		dialog.dismiss();
		ShadowLooper.idleMainLooper();
		assertEquals("10", a.settings.getDelayHowLong());

		SettingsReset.reset();
		assertEquals("10", ((ListPreference) find(open(), R.string.pr_delay_time_t)).getValue());
	}

	@Test
	public void launchModeBoxPicksTheStartScreenAndLeavesScreenOffKillAlone() {
		PreferencesFromXml a = open();
		// The launch-mode box and the screen-off box are separate settings, and toggling one must
		// leave the other alone.
		assertTrue(a.settings.isLaunchByAdvancedMode());
		click(a, R.string.pr_launchmode_t);
		assertFalse(a.settings.isLaunchByAdvancedMode());
		assertTrue(a.settings.isEnabled());
		click(a, R.string.pr_screen_t);
		assertFalse(a.settings.isEnabled());
		assertFalse(a.settings.isLaunchByAdvancedMode());
	}
}

package ads;

/** Test helper: drops AppLockSettings' static state so each test starts from a fresh install. */
public final class SettingsReset
{
	public static void reset()
	{
		// Stored preferences are kept. The next getInstance reloads from them, so the reset shows
		// what was actually saved.
		AppLockSettings.instance = null;
		AppLockSettings.context = null;
		AppLockSettings.appNames = null;
		AppLockSettings.appLocks = null;
	}
}

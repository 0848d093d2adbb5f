package ads;

/**
 * What the Advanced screen's shortcut dialog drives: ShortcutInstaller installs the shortcut or
 * reports the declined offer.
 */
public interface ClickHost {
	boolean install(String query);

	void reportCount();
}

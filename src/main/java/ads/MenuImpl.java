package ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

/**
 * Minimal Menu for ActionBarCompat: keeps the MenuItemImpl items it adds, in order. Sub-menus,
 * groups, shortcuts and intent options are not supported.
 */
public class MenuImpl implements Menu {

	private final Activity activity;
	private final ArrayList<MenuItemImpl> items = new ArrayList<MenuItemImpl>();

	public MenuImpl(Activity activity) {
		this.activity = activity;
	}

	public Context getContext() {
		return activity;
	}

	public Resources getResources() {
		return activity.getResources();
	}

	@Override
	public MenuItem add(CharSequence title) {
		// Group, id and order default to 0, so findItem(0) returns the first item added this way.
		return add(0, 0, 0, title);
	}

	@Override
	public MenuItem add(int titleRes) {
		return add(0, 0, 0, titleRes);
	}

	@Override
	public MenuItem add(int groupId, int itemId, int order, int titleRes) {
		// An unknown string id throws Resources.NotFoundException.
		return add(groupId, itemId, order, getResources().getString(titleRes));
	}

	@Override
	public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
		// groupId is dropped; items stay in insertion order, whatever order is passed.
		MenuItemImpl item = new MenuItemImpl(this, itemId, order, title);
		items.add(item);
		return item;
	}

	@Override
	public SubMenu addSubMenu(CharSequence title) {
		// Sub-menus are never created; callers get null from every addSubMenu.
		return null;
	}

	@Override
	public SubMenu addSubMenu(int titleRes) {
		return null;
	}

	@Override
	public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
		return null;
	}

	@Override
	public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
		return null;
	}

	@Override
	public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller,
			Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
		// No intent options are added, so the count is always 0.
		return 0;
	}

	@Override
	public void removeItem(int id) {
		// Removes only the first item with this id; with no match, null is passed and the list is
		// left unchanged.
		items.remove(findItem(id));
	}

	/**
	 * Groups are not kept, so the group methods do nothing.
	 */
	@Override
	public void removeGroup(int groupId) {
	}

	@Override
	public void clear() {
		items.clear();
	}

	@Override
	public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
	}

	@Override
	public void setGroupVisible(int group, boolean visible) {
	}

	@Override
	public void setGroupEnabled(int group, boolean enabled) {
	}

	@Override
	public boolean hasVisibleItems() {
		// Item visibility is not checked; any item counts.
		return !items.isEmpty();
	}

	/**
	 * Returns null when no item has this id.
	 */
	@Override
	public MenuItem findItem(int id) {
		for (MenuItemImpl item : items) {
			if (item.getItemId() == id) {
				return item;
			}
		}
		return null;
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public MenuItem getItem(int index) {
		// Throws IndexOutOfBoundsException outside 0 to size() - 1.
		return items.get(index);
	}

	@Override
	public void close() {
	}

	@Override
	public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
		// Shortcuts are never handled.
		return false;
	}

	@Override
	public boolean isShortcutKey(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean performIdentifierAction(int id, int flags) {
		return false;
	}

	@Override
	public void setQwertyMode(boolean isQwerty) {
	}

}

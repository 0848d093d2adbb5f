/*
 * Minimal MenuItem that stores only an id, order, title, condensed title, enabled flag and icon,
 * and uses its MenuImpl to resolve context and resources. The remaining setters return this
 * without storing anything, and the matching getters return a fixed null, 0 or false. isVisible is
 * always true. Callers can therefore chain any setter, but only the stored properties take effect.
 */
package ads;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuItemImpl implements MenuItem {

	private final int order;

	/**
	 * At most one icon source is set at a time: each setIcon clears the other, and getIcon prefers
	 * the drawable.
	 */
	private Drawable icon;
	private int iconRes = 0;
	private MenuImpl menu;
	private CharSequence title;
	private final int itemId;
	private boolean enabled = true;
	private CharSequence titleCondensed;

	public MenuItemImpl(MenuImpl menu, int itemId, int order, CharSequence title) {
		this.menu = menu;
		this.itemId = itemId;
		this.order = order;
		this.title = title;
	}

	@Override
	public boolean collapseActionView() {
		return false;
	}

	@Override
	public boolean expandActionView() {
		return false;
	}

	@Override
	public ActionProvider getActionProvider() {
		return null;
	}

	@Override
	public View getActionView() {
		return null;
	}

	@Override
	public char getAlphabeticShortcut() {
		return 0;
	}

	@Override
	public int getGroupId() {
		return 0;
	}

	/**
	 * A resource icon is looked up through the menu's context on every call and is not kept. An
	 * iconRes of 0 means no resource, so the result is null.
	 */
	@Override
	public Drawable getIcon() {
		if (icon != null) {
			return icon;
		}
		if (iconRes != 0) {
			return menu.getContext().getDrawable(iconRes);
		}
		return null;
	}

	@Override
	public Intent getIntent() {
		return null;
	}

	@Override
	public int getItemId() {
		return itemId;
	}

	@Override
	public ContextMenu.ContextMenuInfo getMenuInfo() {
		return null;
	}

	@Override
	public char getNumericShortcut() {
		return 0;
	}

	@Override
	public int getOrder() {
		return order;
	}

	@Override
	public SubMenu getSubMenu() {
		return null;
	}

	@Override
	public CharSequence getTitle() {
		return title;
	}

	/**
	 * Falls back to the full title while titleCondensed is null, including after
	 * setTitleCondensed(null).
	 */
	@Override
	public CharSequence getTitleCondensed() {
		if (titleCondensed != null) {
			return titleCondensed;
		}
		return title;
	}

	@Override
	public boolean hasSubMenu() {
		return false;
	}

	@Override
	public boolean isActionViewExpanded() {
		return false;
	}

	@Override
	public boolean isCheckable() {
		return false;
	}

	@Override
	public boolean isChecked() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Always true; setVisible ignores its argument.
	 */
	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public MenuItem setActionProvider(ActionProvider provider) {
		return this;
	}

	@Override
	public MenuItem setActionView(int resId) {
		return this;
	}

	@Override
	public MenuItem setActionView(View view) {
		return this;
	}

	@Override
	public MenuItem setAlphabeticShortcut(char alphaChar) {
		return this;
	}

	@Override
	public MenuItem setCheckable(boolean checkable) {
		return this;
	}

	@Override
	public MenuItem setChecked(boolean checked) {
		return this;
	}

	/**
	 * The flag is only reported back by isEnabled; nothing else here reads it.
	 */
	@Override
	public MenuItem setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	@Override
	public MenuItem setIcon(int iconRes) {
		icon = null;
		this.iconRes = iconRes;
		return this;
	}

	@Override
	public MenuItem setIcon(Drawable icon) {
		this.iconRes = 0;
		this.icon = icon;
		return this;
	}

	@Override
	public MenuItem setIntent(Intent intent) {
		return this;
	}

	@Override
	public MenuItem setNumericShortcut(char numericChar) {
		return this;
	}

	@Override
	public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
		return this;
	}

	@Override
	public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		return this;
	}

	@Override
	public MenuItem setShortcut(char numericChar, char alphaChar) {
		return this;
	}

	/**
	 * Does nothing; setShowAsActionFlags likewise ignores its value.
	 */
	@Override
	public void setShowAsAction(int actionEnum) {
	}

	@Override
	public MenuItem setShowAsActionFlags(int actionEnum) {
		return this;
	}

	/**
	 * Resolves the string once through the menu's resources, so the title is stored as fixed text
	 * rather than as the id.
	 */
	@Override
	public MenuItem setTitle(int id) {
		return setTitle(menu.getResources().getString(id));
	}

	@Override
	public MenuItem setTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	@Override
	public MenuItem setTitleCondensed(CharSequence titleCondensed) {
		this.titleCondensed = titleCondensed;
		return this;
	}

	@Override
	public MenuItem setVisible(boolean visible) {
		return this;
	}

}

package jp.telteza.beadsdkwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.MenuIds;
import ads.SettingsReset;
import jp.telteza.sdk.layout.BeadView;

/**
 * Tests the ad slot buttons and the dialogs they open.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		SettingsReset.reset();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The view under root whose text is text, or null. */
	private static TextView find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private Dialog clickSlot(int buttonId) {
		activity.findViewById(buttonId).performClick();
		// Returns the dialog most recently shown, which the click is expected to open.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void startsWithBothSlotButtons() {
		assertTrue(activity.findViewById(MenuIds.button480x480).isShown());
		assertTrue(activity.findViewById(MenuIds.button300x250).isShown());
	}

	@Test
	public void eachButtonShowsItsSlotsAd() {
		Dialog first = clickSlot(MenuIds.button480x480);
		assertTrue(first.isShowing());
		assertNotNull(find(first.getWindow().getDecorView(), "AD"));
		Dialog second = clickSlot(MenuIds.button300x250);
		// Each click must open a new dialog.
		assertNotSame(first, second);
		assertTrue(second.isShowing());
		assertNotNull(find(second.getWindow().getDecorView(), "AD"));
	}

	@Test
	public void cancelResetsTheStateFlag() {
		for (int buttonId : new int[] { MenuIds.button480x480, MenuIds.button300x250 }) {
			// Set to 1 first, so the test shows that Cancel sets it back to 0.
			activity.stateFlag = 1;
			Dialog dialog = clickSlot(buttonId);
			find(dialog.getWindow().getDecorView(), "Cancel").performClick();
			assertFalse(dialog.isShowing());
			assertEquals(0, activity.stateFlag);
		}
	}

	@Test
	public void beadViewSlidesItsLogoInItsActivity() {
		BeadView view = new BeadView(activity) {};
		BeadView.slideLogo(view, 0);
		assertTrue(BeadView.isAnimating(view));
	}
}

package biz.elbetra.TaskKiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HelpInHtmlTest {

	private static HelpInHtml open() {
		return Robolectric.buildActivity(HelpInHtml.class).setup().get();
	}

	/** The page the screen's last WebView loaded, after checking that the asset exists. */
	private static String page(HelpInHtml a) throws Exception {
		// The content's first child is the screen's root layout. Its first child is the title bar
		// and its last child is the WebView.
		ViewGroup menu = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		String url = shadowOf((WebView) menu.getChildAt(menu.getChildCount() - 1)).getLastLoadedUrl();
		// Opening the asset throws if the page named by the URL is missing, so a wrong file name
		// fails the test.
		a.getAssets().open(url.substring("file:///android_asset/".length())).close();
		return url;
	}

	@Test
	public void showsTheHelpPageAndItsCloseImageFinishes() throws Exception {
		HelpInHtml a = open();
		assertEquals("file:///android_asset/index.html", page(a));
		ViewGroup title = (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals(a.getString(R.string.menu_help), ((TextView) title.getChildAt(0)).getText().toString());
		((ImageView) title.getChildAt(1)).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japanGetsTheJapanesePage() throws Exception {
		assertEquals("file:///android_asset/index_ja.html", page(open()));
	}
}

/*
 * Builds the help screen entirely in code as a vertical white layout. It holds a title row with a
 * bold heading and a close image, then a small WebView that draws only a horizontal rule as a
 * divider. Below that, a WebView shows a bundled HTML help page picked by the device locale.
 */
package biz.elbetra.TaskKiller;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import ads.HelpCloseListener;

public class HelpInHtml extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);

		LinearLayout title = new LinearLayout(this);
		title.setOrientation(LinearLayout.HORIZONTAL);
		title.setGravity(Gravity.CENTER_VERTICAL);

		TextView text = new TextView(this);
		String title_str = getResources().getString(R.string.menu_help);
		text.setText(title_str);
		text.setTextColor(0xff333333);
		text.setTextSize(18);
		text.setSingleLine();
		text.setTypeface(Typeface.DEFAULT_BOLD);
		text.setPadding(5, 10, 0, 10);

		LinearLayout.LayoutParams params;

		// Only the heading carries a weight, so it takes the row's spare width and the close image
		// sits at the right end.
		params = new LinearLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, 17.0f);
		title.addView(text, params);

		ImageView imageView = new ImageView(this);
		imageView.setImageResource(R.drawable.btn_dialog_normal);
		imageView.setPadding(0, 0, 10, 0);

		// Tapping the image hands the click to the listener, which is given this activity.
		imageView.setOnClickListener(new HelpCloseListener(this));
		params = new LinearLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		title.addView(imageView, params);

		layout.addView(title);
		WebView forSpace = new WebView(this);
		forSpace.setBackgroundColor(Color.WHITE);
		String space = "<body bgcolor=\"#FFFFFF\"><hr /></body>";
		forSpace.loadData(space, "text/html", "UTF-8");
		layout.addView(forSpace, new LinearLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));

		WebView wv = new WebView(this);
		wv.setBackgroundColor(Color.WHITE);

		Locale locale = Locale.getDefault();
		// Locale.equals compares language, country and variant, so only ja_JP gets the Japanese
		// page; Japanese with another country or with no country falls through to index.html.
		if (locale.equals(Locale.JAPAN)) {
			wv.loadUrl("file:///android_asset/index_ja.html");
		} else {
			wv.loadUrl("file:///android_asset/index.html");
		}
		layout.addView(wv, new LinearLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));

		setContentView(layout);

	}

}

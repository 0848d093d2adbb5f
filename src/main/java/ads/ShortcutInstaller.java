package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Locale;

public class ShortcutInstaller implements ClickHost {
	private boolean flag;
	private boolean shortcutAdded;
	private Activity activity;
	private Intent.ShortcutIconResource iconResource;
	private List<ApplicationInfo> applications;
	private String query;
	private String shortcutName;
	private String shortcutUrl;
	private boolean supported;

	public ShortcutInstaller(final Activity activity, final Intent.ShortcutIconResource iconResource) {
		FileInputStream openFileInput = null;
		this.flag = false;
		this.activity = activity;
		this.iconResource = iconResource;
		this.applications = this.activity.getPackageManager().getInstalledApplications(0);
		this.supported = true;
		this.shortcutAdded = false;
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			try {
				openFileInput = this.activity.createPackageContext(this.activity.getPackageName(), Context.CONTEXT_IGNORE_SECURITY).openFileInput("ip.gmo_mobile.shortcut_icon_check.iconcheck.txt");
			} catch (Exception ex) {
			}
			if (openFileInput != null) {
				this.supported = false;
				try {
					openFileInput.close();
				} catch (Exception ex) {
				}
			}
		} else {
			this.supported = false;
		}
	}

	private boolean createShortcut() {
		boolean created = true;
		if (!this.supported || !Locale.JAPAN.equals(Locale.getDefault())) {
			created = false;
		} else {
			final Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(this.shortcutUrl));
			final Intent installIntent = new Intent();
			installIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
			installIntent.putExtra("android.intent.extra.shortcut.NAME", this.shortcutName);
			installIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", this.iconResource);
			installIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			installIntent.putExtra("duplicate", false);
			this.activity.sendBroadcast(installIntent);
			this.shortcutAdded = true;
			this.reportCount();
		}
		return created;
	}

	public boolean isSupported() {
		return this.supported;
	}

	public void reportCount() {
		final WebView webView = new WebView(this.activity);
		webView.getSettings().setJavaScriptEnabled(true);
		if (this.shortcutAdded) {
			webView.loadUrl("http://webportal.example/app_analytics/shortcut_count.php?choice=true" + "&pack=" + this.activity.getPackageName().replace(".", "_"));
		} else {
			webView.loadUrl("http://webportal.example/app_analytics/shortcut_count.php?choice=false" + "&pack=" + this.activity.getPackageName().replace(".", "_"));
		}
		try {
			final FileOutputStream openFileOutput = this.activity.createPackageContext(this.activity.getPackageName(), Context.CONTEXT_IGNORE_SECURITY).openFileOutput("ip.gmo_mobile.shortcut_icon_check.iconcheck.txt", Context.MODE_WORLD_READABLE);
			final BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(openFileOutput, "UTF-8"));
			bufferedWriter.write("true");
			bufferedWriter.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean install(final String query) {
		this.query = query;
		this.shortcutName = "ｽﾏｰﾄ検索";
		this.shortcutUrl = "http://webportal.example/?fr=" + this.query;
		return this.createShortcut();
	}
}

/*
 * Backs a list of apps with the maps AppLockSettings.getAppList returns, one row per map. Each
 * getView reads the map's "appName" as a flattened component name and resolves it through
 * PackageManager to a label and icon. Rows whose "appLock" is "true" get a lit star and a green
 * background. AppLockClickListener shares the apps list and the context field and edits the maps
 * on click, so rows drawn later show the new state.
 */
package ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.elbetra.TaskKiller.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AppListAdapter extends BaseAdapter {
	Context context; ArrayList<HashMap<String, String>> apps;

	public AppListAdapter(Context context) {
		// context is assigned first because loadApps reads it.
		this.context = context; this.apps = loadApps();
	}
	public int getCount() { return apps.size(); }
	public Object getItem(int position) { return getApp(position); }
	public long getItemId(int position) { return position; }
	public HashMap<String, String> getApp(int position) { return apps.get(position); }

	public ArrayList<HashMap<String, String>> loadApps() {
		
		ArrayList<HashMap<String, String>> apps = new ArrayList<HashMap<String,String>>();
		

		if (apps.size() != 0) {
			apps.clear();	
		}

		apps = AppLockSettings.getInstance(context).getAppList();
		
		return apps;
	}

	/**
	 * Inflates a new row on every call; convertView is not reused.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		CharSequence appLabel = null;
		Drawable appIcon = null;
		// If PackageManager can't find the component, appLabel and appIcon stay null and the row
		// is still built, just blank.
		try {
			System.out.println(apps.get(position).get("appName"));
			ComponentName componentName = ComponentName.unflattenFromString(apps.get(position).get("appName") );
			ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_ACTIVITIES);	
			ApplicationInfo appInfo = activityInfo.applicationInfo;	
			appLabel = context.getPackageManager().getApplicationLabel(appInfo);
			appIcon = context.getPackageManager().getApplicationIcon(appInfo);

		}
		catch (PackageManager.NameNotFoundException e) {e.printStackTrace();}

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout row = (LinearLayout)inflater.inflate(R.layout.automatic_row, null);

		ImageView icon = (ImageView)row.findViewById(R.id.automatic_row_icon);
		icon.setImageDrawable(appIcon);

		TextView text = (TextView)row.findViewById(R.id.automatic_row_label);
		text.setText(appLabel);

		final ImageView star = (ImageView)row.findViewById(R.id.automatic_row_star);
		// parseBoolean is true only for "true" in any letter case, so a missing flag reads as
		// unlocked.
		if (Boolean.parseBoolean(apps.get(position).get("appLock")) == true) {
			star.setImageResource(R.drawable.rate_star_small_on);
			row.setBackgroundColor( 0xFF82FFAE );	
		} 
		else { 
			star.setImageResource(R.drawable.rate_star_small_off);
			// An alpha byte of 0x00 makes this colour fully transparent, whatever its red bits.
			row.setBackgroundColor(0x00FF0000);
		}

		// The listener captures this row's position and views so it can update them in place on
		// click.
		row.setOnClickListener(new AppLockClickListener(this, position, star, row));

		return row;
	}

}

package ads;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import org.xmlpull.v1.XmlPullParser;

/**
 * Inflates through the activity's own inflater, after putting the ids of the menu resource's
 * items marked showAsAction "ifRoom" or "always" in ActionBarCompat's hiddenMenuItemIds, so those
 * items become buttons in the compat bar.
 */
public class MenuInflaterWrapper extends MenuInflater {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final ActionBarCompat actionBarCompat;
    private final Activity activity;
    private final MenuInflater inflater;

    public MenuInflaterWrapper(ActionBarCompat actionBarCompat, Activity activity, MenuInflater inflater) {
        super(activity);
        this.actionBarCompat = actionBarCompat;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public void inflate(int menuRes, Menu menu) {
        try {
            XmlResourceParser parser = activity.getResources().getXml(menuRes);
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())
                        && (parser.getAttributeIntValue(ANDROID_NS, "showAsAction", 0)
                        & (MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_ALWAYS)) != 0) {
                    actionBarCompat.hiddenMenuItemIds.add(parser.getAttributeResourceValue(ANDROID_NS, "id", 0));
                }
            }
            parser.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        inflater.inflate(menuRes, menu);
    }
}

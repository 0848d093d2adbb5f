package ads;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * The compat action bar's menu inflater: inflates through the activity's own inflater.
 */
public class MenuInflaterWrapper extends MenuInflater {

    private final MenuInflater inflater;

    public MenuInflaterWrapper(ActionBarCompat actionBarCompat, Activity activity, MenuInflater inflater) {
        // MenuInflater needs a context, though every inflate goes to the wrapped inflater.
        super(activity);
        this.inflater = inflater;
    }

    @Override
    public void inflate(int menuRes, Menu menu) {
        // actionBarCompat is not kept, so inflating never depends on it.
        inflater.inflate(menuRes, menu);
    }
}

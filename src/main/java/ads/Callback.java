/*
 * Receives dialog events: action clicks with their URL, close and exit clicks with the clicked
 * view, and cancellation.
 */
package ads;

import android.view.View;

public abstract interface Callback
{
    public abstract void onActionClick(String url);

    public abstract void onCloseClick(View view);

    public abstract void onExitClick(View view);

    public abstract void onCancel();
}

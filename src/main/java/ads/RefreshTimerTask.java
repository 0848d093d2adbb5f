/*
 * Runnable that asks an AdSession to refresh but holds it only weakly, so a pending task does not
 * keep the session reachable; once it is collected, each run only logs a warning.
 */
package ads;

import java.lang.ref.WeakReference;

public class RefreshTimerTask implements Runnable {
    private WeakReference<AdSession> sessionRef;

    public RefreshTimerTask(AdSession session) {
	this.sessionRef = new WeakReference<AdSession>(session);
    }

    @Override
    public void run() {
	final AdSession session = sessionRef.get();
	if (session == null) {
	    AdLog.warn("The ad must be gone, so cancelling the refresh timer.");
	} else {
	    session.refresh();
	}
    }
}

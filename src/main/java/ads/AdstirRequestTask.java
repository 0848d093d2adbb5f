package ads;

import com.jalreza.AdstirView;

/**
 * Forwards event code 27 to the manager when one exists.
 */
public class AdstirRequestTask implements Runnable {
	final AdstirView view;

	public AdstirRequestTask(AdstirView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.ۦۣ۠ != null) {
			view.ۦۣ۠.notifyEvent(27);
		}
	}
}

package ads;

import com.jalreza.AdstirView;

/**
 * Marks SDK 27 (AdStir RTB) in stock when a manager exists.
 */
public class AdstirRequestTask implements Runnable {
	final AdstirView view;

	public AdstirRequestTask(AdstirView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.ۦۣ۠ != null) {
			view.ۦۣ۠.markInStock(27);
		}
	}
}

/*
 * Blocks the calling thread for five seconds while waiting for an RTB response.
 */
package ads;

import com.jalreza.rtb.RTBView;

/**
 * RTBの応答を待ち、一定時間応答がなければ失敗を通知する処理。
 * 実行中でない、未接続、あるいはリクエストがない場合は、
 * すぐにonAdFailed()を呼び出す。
 */
public class RtbTimeoutTask implements Runnable {

	/**
	 * RTBViewへの参照。
	 */
	final RTBView view;

	public RtbTimeoutTask(RTBView rtbView) {
		view = rtbView;
	}

	@Override
	public void run() {
		if (!RTBView.isRunning(view) || !RTBView.isConnected(view) || RTBView.getRequest(view) == null) {
			if (RTBView.getListener(view) != null) {
				RTBView.getListener(view).onAdFailed();
			}
		} else {
			// Resetting to 0 lets the check after the sleep tell whether anything arrived in the
			// meantime.
			RTBView.setWaitCount(view, 0);


			RTBView.getHandler(view).post(new ImpressionLoader(this));

			try {
				// An interrupt only shortens the wait; the timeout check below still runs.
				Thread.sleep(5000L);
			} catch (InterruptedException e) {
				AdStirLog.logErrorWithCause("RTBView", "Ex", e);
			}

			// Running is checked again because the view may have stopped during the sleep. The
			// request id is then mapped to null before the listener is told.
			if(RTBView.isRunning(view) && RTBView.getWaitCount(view) == 0) {
				// RTB要求からこの時点まで、何も受信できなかった場合。
				AdStirLog.logInfo("RTBView", "There is no answer from the server for a long time.");
				RTBView.getRequestMap().put(RTBView.getRequestId(view), null);

				// onAdFailedを呼び出す。
				if(RTBView.getListener(view) != null){
					RTBView.getListener(view).onAdFailed();
				}
			}
		}
	}

}

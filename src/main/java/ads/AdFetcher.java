/*
 * Builds one banner ad. It puts a request query together from values held by the view and sends it
 * through AdServerView.ۥ۟. It cuts the reply into key/value pieces and turns them into a bitmap: a
 * type 2 ad draws an icon and text onto a copy of the base bitmap from AdServerView.ۥۡ, and a type
 * 1 ad copies a loaded image. The bitmap and the listener call are posted through the object
 * returned by AdServerView.ۥۣ. The AdServerView.ۥ(adServerView) check is repeated after each slow
 * step, so a fetch that was stopped midway posts nothing.
 */
package ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.jalreza.adserver.AdServerView;

public class AdFetcher implements Runnable
{
	/**
	 * The view whose values feed the request and which gets the result; BannerImageUpdater and the
	 * notifiers receive this runnable and reach the view through this field.
	 */
	final AdServerView adServerView;

	//-------------------------------------------
	// コンストラクタ
	//-------------------------------------------
	public AdFetcher(AdServerView adServerView){
		this.adServerView = adServerView;
	}

	//--------------------------------------------
	// Runnableの実行
	//--------------------------------------------
	public void run(){
		// Returning here also skips the final listener notification, because that notification
		// needs the same check to be true.
		if (AdServerView.ۥ(adServerView) == false) {
			return;
		}

		// Stays false unless a bitmap is made and posted; it decides which notifier runs at the
		// end.
		boolean result = false;
		Bitmap bitmap = null;

		if (DeviceUtils.isNetworkConnected(AdServerView.ۦ(adServerView))) {
			try {
				int type = 0;
				String imageURL = "";
				String linkURL = "";
				String multiText = "";
				try {
					StringBuilder url = new StringBuilder("http://dist.ad-stir.com/ad?");
					// Each optional parameter is added only when set: a null string or a spot
					// number of 0 leaves its key out, so the shortest query is just enc=utf8.
					url.append("enc=utf8");

					//	パラメタを設定する
					if (AdServerView.ۥۦ(adServerView) != null) {
						url.append("&app_id=").append(AdServerView.ۥۦ(adServerView));
					}
					if (AdServerView.ۥۨ(adServerView) != null) {
						url.append("&ip=").append(AdServerView.ۥۨ(adServerView));
					}
					if (AdServerView.ۦ۟(adServerView) != null) {
						url.append("&ua=").append(AdServerView.ۦ۟(adServerView));
					}
					if (AdServerView.ۦ۠(adServerView) != null) {
						url.append("&uid=").append(AdServerView.ۦ۠(adServerView));
					}
					if (AdServerView.ۦۡ(adServerView) != 0) {
						url.append("&ad_spot_no=").append(AdServerView.ۦۡ(adServerView));
					}
					String requestURL = url.toString();

					AdStirLog.logVerbose("AdServer", "requestURL = " + requestURL);
					String response = AdServerView.ۥ۟(adServerView, requestURL);

					// Checked again after the network call, so a fetch stopped during the request
					// neither builds an image nor notifies.
					if (AdServerView.ۥ(adServerView) == false) {
						return;
					}

					AdServerView.ۥ۠(adServerView, requestURL);
					AdServerView.ۥ۠(adServerView, response);
					// The reply is cut at each comma, space and quote into at most 10 pieces, so a
					// flat JSON object yields one piece per field, and a tenth piece keeps the
					// rest of the reply.
					String temps[] = response.split(", \"", 10);
					for (String temp : temps) {
						// Braces and quotes are stripped: the piece "type": 2} becomes type: 2,
						// the colon is at index 4, the value starts at index 6, and param is "2".
						temp = temp.replaceAll("[{}\"]", "").trim();
						// the value starts two characters after the ':'
						int start = temp.indexOf(':') + 1 + 1;
						String param;
						// A piece too short to hold a value gives an empty value instead of
						// throwing.
						if (start < temp.length()) {
							param = temp.substring(start);
						}
						else {
							param = "";
						}
						AdServerView.ۥ۠(adServerView, param);

						// Keys are matched by prefix, and the first matching branch wins; a type
						// that is not a number throws into the catch below.
						if (temp.startsWith("type")) {
							type = Integer.parseInt(param);
						}
						else if (temp.startsWith("image_url")) {
							imageURL = param;
						}
						else if (temp.startsWith("link_url")) {
							linkURL = param;
						}
						else if (temp.startsWith("text")) {
							multiText = AdServerView.ۥۡ(adServerView, param);
						}
					}
					AdServerView.ۥ۠(adServerView, String.format("type=[%d], image_url=[%s], link_url=[%s], fulltext=[%s]", type, imageURL, AdServerView.ۥ۟(adServerView), multiText));
				}
				catch (Exception e) {
					//	JSONのパースに失敗
					AdServerView.ۥ۠(adServerView, "JSON parse error!!");
					// Fields parsed before the failure keep their values; if type is still 0, no
					// case below matches, bitmap stays null and the failure notifier is chosen.
					AdServerView.ۥ(adServerView, e);
				}

				//	画像を取得する
				switch (type) {
					// Text ad: a mutable ARGB_8888 copy of the base bitmap becomes the canvas, the
					// icon from image_url is drawn at (4,4) if one was given, and text starts at x
					// 48.
					case 2: {
						//	テキスト広告( + アイコン)
						AdServerView.ۥ۠(adServerView);
						if (AdServerView.ۥۡ(adServerView) != null) {
							bitmap = AdServerView.ۥۡ(adServerView).copy(Bitmap.Config.ARGB_8888, true);
							if (bitmap != null) {
								Bitmap icon = null;
								if (imageURL != null && imageURL.compareTo("") != 0) {
									icon = AdServerView.ۥ(adServerView, imageURL);
								}
								Canvas canvas = new Canvas(bitmap);

								//	アイコンの描画
								if (icon != null) {
									canvas.drawBitmap(icon, 4.0F, 4.0F, null);
								}

								//	テキストの描画
								String[] texts = multiText.split("\n");
								String text = texts[0];
								// The ascent is negative, so the baseline puts the top of the text
								// at 0: with an ascent of -10, one line is drawn at y 22 after the
								// 12-pixel shift, and with two lines the first is at 10 and the
								// second at 27.
								float y = -AdServerView.ۥۢ(adServerView).getFontMetrics().ascent;
								if (texts.length <= 1) {
									y += 12;
								}
								canvas.drawText(text, 48.0F, y, AdServerView.ۥۢ(adServerView));
								if (texts.length > 1) {
									canvas.drawText(texts[1], 48.0F, 17.0F - AdServerView.ۥۢ(adServerView).getFontMetrics().ascent, AdServerView.ۥۢ(adServerView));
								}
							}
						}
						break;
					}

					// Image ad: a null load leaves bitmap null, and the ad counts as failed.
					case 1: {
						//	静止画
						Bitmap loaded = AdServerView.ۥ(adServerView, imageURL);
						if (loaded != null) {
							bitmap = loaded.copy(Bitmap.Config.ARGB_8888, true);
						}
						break;
					}
				}

				// A third check, after image loading, so a stopped fetch neither shows the bitmap
				// nor notifies.
				if (AdServerView.ۥ(adServerView) == false) {
					return;
				}

				// The link URL is stored through AdServerView.ۦ before the bitmap is posted.
				if (bitmap != null) {
					//	画像の取得に成功
					AdServerView.ۦ(adServerView, linkURL);
					AdServerView.ۥۣ(adServerView).post( new BannerImageUpdater(this, bitmap) );
					result = true;
				}

				AdStirLog.logVerbose("AdServerView", "AdServerResult = " + result);
			}
			catch (OutOfMemoryError e) {
				// out of memory: report the ad as not loaded
			}
		}
		else {
			AdServerView.ۥ۠(adServerView, "inactive network!!");
		}

		// A listener hears one outcome per run, and only while the check holds and a listener is
		// set; the no-network and out-of-memory paths reach here with result false.
		if (AdServerView.ۥ(adServerView) && (AdServerView.ۥۧ(adServerView) != null)) {
			AdStirLog.logVerbose("AdServerView", "adListener = " + AdServerView.ۥۧ(adServerView));
			if (result) {
				AdServerView.ۥۣ(adServerView).post( new AdListenerNotifier(this) );
			}
			else {
				AdStirLog.logVerbose("AdServerView", "adListener Faile");
				AdServerView.ۥۣ(adServerView).post( new AdFailureNotifier(this) );
			}
		}
	}
}

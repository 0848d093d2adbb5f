/*
 * Downloads a per-app ad configuration over HTTP and turns it into a banner size and a map of SDK
 * entries carrying parameters, weight, priority and an in-stock flag. load fills this state.
 * selectSdk then picks one available, in-stock entry, by a weighted random draw or else by the
 * lowest priority. markInStock and markOutOfStock change which entries later selections consider.
 * Until a load succeeds, sdkEntries is null, so lookups return null and selectSdk returns 0.
 */
package ads;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSdkManager {

   /**
    * Set only by load: taken from the response, or 320x50 when width or height is absent, and 0
    * before any successful response.
    */
   private int bannerHeight;
   private int bannerWidth;

   /**
    * Keyed by numeric SDK id. It stays null until load sees a non-empty data array, and a
    * JSONException during parsing sets it back to null.
    */
   private Map<Integer, SdkEntry> sdkEntries;

	/**
	 * Blocks through up to three GET attempts with 5-second connect and read timeouts. It returns
	 * the body of the first 200 response, or null when every attempt fails or gets another status.
	 */
	private static String fetchUrl(String url) {
		String entityString = null;
		DefaultHttpClient httpClient = null;
		try {
			httpClient = new DefaultHttpClient();
			HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);
			HttpConnectionParams.setSoTimeout(httpClient.getParams(), 5000);

			// A 200 response breaks out before the retry log. A non-200 status or a caught
			// exception falls through to the next attempt.
			for (int i = 0; i < 3; i++) {
				HttpEntity entityIn = null;
		        try {
			        AdStirLog.logInfo("SdkDataSetting", url);

		        	HttpGet request = new HttpGet(url);
		        	request.setHeader("Accept-Encoding", "gzip");
	   				HttpResponse response = httpClient.execute(request);
	   				int responseCode = response.getStatusLine().getStatusCode();

	   				if (responseCode != HttpStatus.SC_OK) {
	   					AdStirLog.logError("SdkDataSetting", "HttpResponse " + responseCode);
	   				} else {
	   					AdStirLog.logInfo("SdkDataSetting", "requestOK");

	   					entityIn = new ResponseEntityWrapper(response.getEntity());
	   					entityString = EntityUtils.toString(entityIn);
	   					break;
	   				}
   				} catch (IOException e) {
   					AdStirLog.logErrorWithCause("SdkDataSetting", "Failed HttpRequest. ", e);
                } catch (Exception e) {
                    AdStirLog.logErrorWithCause("SdkDataSetting", "Exception ", e);
                } finally {
                    // Runs whether or not reading the body succeeded, so each attempt releases its
                    // entity before the next request on the same client.
                    if (entityIn != null)
                        try { entityIn.consumeContent(); } catch (IOException e)  {  AdStirLog.logErrorWithCause("SdkDataSetting", "IOException ", e); } catch (Exception e) { AdStirLog.logErrorWithCause("SdkDataSetting", "Exception ", e); }
                }

    		    // リトライ
		        AdStirLog.logError("SdkDataSetting", "retry " + (i + 1));
			}
        } catch (Exception e)  {
           AdStirLog.logErrorWithCause("SdkDataSetting", "Exception ", e);
		} finally {
			// Closes the client's connections even when every attempt failed.
			try { if (httpClient != null) httpClient.getConnectionManager().shutdown(); } catch (Exception e) { AdStirLog.logErrorWithCause("SdkDataSetting", "Exception ", e); }
		}
		return entityString;
	}

	/**
	 * Offline, only a debug line is logged and previous state is kept. Otherwise the query is
	 * app_id, then ad_spot_no, then ver and the default locale, for example
	 * "?app_id=x&ad_spot_no=3&ver=1.5.0&locale=ja_JP".
	 */
	public void load(Activity activity, String appId, int adSpotNo) {
		if (!DeviceUtils.isNetworkConnected(activity)) {
			AdStirLog.logDebug("SdkDataSetting", "Netowok is Not connect");
		} else {
			// SdkDataSettingリクエスト
			StringBuilder sb = new StringBuilder();
			sb.append("https://api.ad-stir.com/sc/");
			sb.append("?app_id=").append(appId);

			// A spot number of 0 leaves the parameter out entirely.
			if (adSpotNo != 0) {
				sb.append("&ad_spot_no=").append(adSpotNo);
			}

			sb.append("&ver=").append("1.5.0");
			sb.append("&locale=").append(Locale.getDefault().toString());

			String responseStr = fetchUrl(sb.toString());
			if (responseStr != null) {
				try {
					JSONObject result = new JSONObject(responseStr);			// Jsonデータ

				   // バナーサイズの取得
			       if (result.has("width") && result.has("height")) {
			    	   bannerWidth = result.getInt("width");
			    	   bannerHeight = result.getInt("height");
			       } else {
			    	   // デフォルトは320x50
			    	   bannerWidth = 320;
			    	   bannerHeight = 50;
			       }

					// A missing "data" array throws JSONException, which clears sdkEntries but
					// keeps the banner size already read.
					JSONArray adSdks = result.getJSONArray("data");		// Adsデータ

					int sdkNum = adSdks.length();

					if (sdkNum != 0) {
						// Only ids already present in this registry are filled in. Response items
						// with other ids are ignored.
						sdkEntries = DeviceUtils.createAdapterRegistry();
						for (int i = 0; i < sdkNum; i++) {
							JSONObject ad = adSdks.getJSONObject(i);
							String idStr = ad.getString("id");

							int id = 0;
							try {
								id = Integer.parseInt(idStr);
							} catch (NumberFormatException e) {
								// IDが数値以外の広告SDKは対象外
								continue;
							}
							SdkEntry entry = sdkEntries.get(id);
							if (entry != null) {
								// SDK のパラメータをセット
								JSONObject param = ad.getJSONObject("param");
								Map<String, String> map = new HashMap<String, String>();
								// Every parameter value is read as a string. A missing "param"
								// object throws and aborts the whole parse.
								Iterator keys = param.keys();
								while(keys.hasNext()) {
									String key = (String)keys.next();
									String value = param.getString(key);
									map.put(key, value);
								}
								entry.setParams(map);

								// ウエイトとプライオリティの情報
								boolean isStock = false;

								// Weight and priority are parsed independently. {"weight":"30"}
								// gives weight 30, priority MAX_VALUE and in stock. Neither field
								// gives weight 0, priority MAX_VALUE and out of stock.
								try {
									// ウエイトの設定があれば取得
									int weight = Integer.parseInt(ad.getString("weight"));
									entry.setWeight(weight);
									isStock = true;
								} catch (Exception e) {
									// ない場合は0を設定
									entry.setWeight(0);
								}

								try {
									// プライオリティの取得
									int priority = Integer.parseInt(ad.getString("priority"));
									entry.setPriority(priority);
									isStock = true;
								} catch (Exception e) {
									// ない場合は最大値を設定
									entry.setPriority(Integer.MAX_VALUE);
								}

								// weightまたはpriorityのどちらかに値が設定されていれば有効
								entry.setInStock(isStock);
							}

						}
					}
				} catch (JSONException e) {
					// On a parse error every entry is discarded, even ones already filled, so
					// selectSdk returns 0 and lookups return null.
					e.printStackTrace();
					sdkEntries = null;
				}
			}
		}
	}

	// 選択可能なSDKの件数を返す
	public int countInStock() {
		// Counts by the flag alone, ignoring availability and the weight and priority ranges, so
		// it can exceed the entries selectSdk could actually pick.
		int ret = 0;
		if (sdkEntries != null) {
			for (SdkEntry entry : sdkEntries.values()) {
				if (entry.isInStock()) {
					ret++;
				}
			}
		}
		return ret;
   }

	/**
	 * SDK情報から選択すべきSDKを決め、そのIDを返す。
	 */
	public int selectSdk() {

		// An id of 0 is returned when nothing qualifies or nothing is loaded. Only entries that
		// are available and in stock are considered.
		String selectSdkName = "";
		int selectedSdkId = 0;
		if (sdkEntries != null) {

		   // ウェイトつきのSDKリスト
		   List<SdkEntry> weightSdks = new ArrayList<SdkEntry>();
		   // プライオリティ制のSDKリスト
		   List<SdkEntry> prioritySdks = new ArrayList<SdkEntry>();

		   // ウェイトの合計
		   int weightSum = 0;

		   for (SdkEntry entry : sdkEntries.values()) {
		       if (entry != null && entry.isAvailable()) {
			       // そのSDKに広告在庫があるか判定
			       AdStirLog.logDebug("SdkDataSetting", "StockOverCheck " + entry.name + " = " + entry.isInStock());
			       if (entry.isInStock()) {
				       // A positive weight wins over any priority. If any weighted entry
				       // qualifies, priority entries are never chosen. Entries with weight of 0 or
				       // less and a priority outside 1 to 100 are never picked.
				       if (entry.getWeight() > 0) {
					       // ウェイトつきの場合
					       // weightSumを求める
					       weightSum += entry.getWeight();
				           weightSdks.add(entry);
				       } else if (entry.getPriority() > 0 && entry.getPriority() <= 100) {
				    	   // プライオリティ制
				           prioritySdks.add(entry);
				       }
			       }
	           }
		   }

		   if (weightSdks.size() > 0) {
			   // リストからランダムに値を取る
			   AdStirLog.logDebug("SdkDataSetting", "select with weight.");

			   // The draw lies in [0, weightSum) and weights are subtracted in list order until it
			   // goes negative. For weights 30 and 70, draws 0 to 29 pick the first and 30 to 99
			   // pick the second.
			   int draw = new Random().nextInt(weightSum);
			   for (SdkEntry entry : weightSdks) {
			       draw -= entry.getWeight();
			       if (draw < 0) {
			    	   // 配分比にしたがってランダムに選択されたSDK
			           selectSdkName = entry.name;
			           selectedSdkId = entry.id;
			           break;
			       }
			   }
		   } else if (prioritySdks.size() > 0) {
			   // プライオリティ制でネットワークを決める
			   AdStirLog.logDebug("SdkDataSetting", "select with priority.");

			   // priority制の場合はpriority値が最も小さいネットワークを選択
			   int minPriority = Integer.MAX_VALUE;	// マックス値で初期値
			   for (SdkEntry entry : prioritySdks) {
				   // The strict comparison keeps the first entry met when priorities tie,
				   // following the map's iteration order.
				   if (minPriority > entry.getPriority()) {
					   minPriority = entry.getPriority();
			           selectSdkName = entry.name;
			           selectedSdkId = entry.id;
				   }
			   }
		   } else {
			   AdStirLog.logDebug("SdkDataSetting", "select target sdk is none.");
		   }

		   // 選択ログ出力
		   AdStirLog.logDebug("SdkDataSetting", "selected sdk " + selectSdkName);
		}
		return selectedSdkId;
	}

   /**
    * バナーの高さを返す
    */
   public int getBannerHeight() {
       return bannerHeight;
   }

   /**
    * バナーの横幅を返す
    */
   public int getBannerWidth() {
       return bannerWidth;
   }

	public SdkEntry getSdkEntry(int sdkId) {
		// Null both before a load and for an id not in the map.
		return sdkEntries == null ? null : sdkEntries.get(sdkId);
	}

	/**
	 * 指定IDのSDKのパラメータを返す。
	 */
	public Map<String, String> getSdkParams(int sdkId) {
		Map<String, String> ret = null;
		if (sdkEntries != null) {
			SdkEntry entry = sdkEntries.get(sdkId);
			if (entry != null) {
				// This is the same map load stored in the entry.
				ret = entry.getParams();
			}
		}
		return ret;
	}

	/**
	 * 広告在庫がある状態にする
	 */
	public void markInStock(int sdkId) {
		if (sdkEntries != null) {
			SdkEntry entry = sdkEntries.get(sdkId);
			if (entry != null) {
				entry.setInStock(true);
			}
        }
    }

	/**
	 * 広告在庫がない状態にする
	 */
	public void markOutOfStock(int sdkId) {
		if (sdkEntries != null) {
			SdkEntry entry = sdkEntries.get(sdkId);
			if (entry != null) {
				AdStirLog.logDebug("SdkDataSetting", "StockOver " + entry.name);
				entry.setInStock(false);
			}
		}
	}

}

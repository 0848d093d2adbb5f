/*
 * Static helpers read the cookie string for one fixed domain from the WebView CookieManager into a
 * map, and take an "expiry" entry out of such a map. The instance methods perform HTTP GETs.
 * fetchJson checks connectivity, applies an optional HttpClientConfigurer and the process-wide
 * user agent stored by setUserAgent, and retries thrown failures through DefaultRetryPolicy.
 * fetchString makes a single plain GET, and downloadBitmap decodes an image over
 * HttpURLConnection. Both text fetchers join the body's lines without separators, so the returned
 * string has its newlines removed.
 */
package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import jp.telteza.sdk.Bead;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 *  ネットワークにアクセスするためのヘルパーです。
 */
public class NetworkHelper {
	
	/**
	 * Static, so a value set once applies to every later fetchJson call in the process; null
	 * leaves the client's default user agent.
	 */
	private static String userAgent = null;
	
	/* cookiesからHashMapを生成する */
	public static Map<String, String> getCookies() {
		// cookie
		Map<String, String> map = null;
		// Stays null if the lookup throws, and then the method returns null instead of a map.
		String cookies = null;
		try {
			CookieManager cookieManager = CookieManager.getInstance();
			cookies = cookieManager.getCookie(".network.example");
		} catch (Exception e) {
			Log.i(Bead.ۦۡۥ, "cookie error");
		}
		// 配列に分割
		if (cookies != null) {
			// Splitting on both ';' and ',' gives one name=value piece per entry; for "a=1; b=x=y"
			// the limit of 2 keeps "x=y" whole, giving a->1 and b->x=y, and pieces with no '=' are
			// dropped.
			String[] cookieArray = cookies.split("[;,]");
			map = new HashMap<String, String>();
			for (String cookie : cookieArray) {
				
				// 分割
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length >= 2) {
					// A repeated name keeps the value that appears last in the string.
					map.put(pair[0], pair[1]);
				}
			}
		}
		// Null when no cookie string was found; an empty map when the string holds no name=value
		// pairs.
		return map;
	}
	
	public static void setUserAgent(String ua) {
		NetworkHelper.userAgent = ua;
	}

	/**
	 * Needs a non-null map; returns 0 when "expiry" is absent, empty or not a number, so
	 * {"expiry"->"12345"} gives 12345 and {"expiry"->"abc"} gives 0.
	 */
	public static long parseExpiry(Map<String, String> cookieMap) {
		// cookieからexpiryを取得する
		long expiryInMs = 0;
		String expiryStr = cookieMap.get("expiry");
		if (expiryStr != null && !"".equals(expiryStr)) {
			// 有効期限セット
			try {
				expiryInMs = Long.parseLong(expiryStr);
			} catch (NumberFormatException e) {
				Log.i(Bead.ۦۡۥ, "parse error");
			} finally {
				// expriyを削除する
				cookieMap.remove("expiry");
			}
		}
		return expiryInMs;
	}
	
	/**
	 * JSONを取得するメソッドです。
	 * 
	 * @param ctx クッキーを取得するためのコンテキストです。
	 * @param url JSONの取得先URLを指定してください。
	 * @return JSONの取得先で返された文字列を返します。
	 */
	public String fetchJson(Context ctx, String url, HttpClientConfigurer configurer) {
		// Gets up to six requests: the policy approves a retry after attempts one to five and
		// refuses after the sixth.
		RetryPolicy retryPolicy = new DefaultRetryPolicy(this);
		// インナークラスの設定

		// 通信準備
		StringBuilder builder = new StringBuilder();
		// Returns null before any client is built; the other failures below return an empty string
		// instead.
		if ((url == null) || "".equals(url) || ! isNetworkAvailable(ctx)) {
			// urlがnullの場合は実行しない
			return null;
		}
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		// 以下、cookieをセットする
		if (configurer != null) {
			// Runs before the user agent is set, so a user agent the configurer puts on the client
			// params is replaced when a static one exists.
			configurer.configure(ctx, client);
		}
		//UAを初期化時にこの Httpclient オブジェクトのプロパティに設定します。
		if (NetworkHelper.userAgent != null) {
			HttpParams params = client.getParams();
			params.setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
		}
		
		// Both timeouts go on the request's own params and are 100 seconds each.
		HttpParams httpParameters = get.getParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.
		int timeoutConnection = 100000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 100000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		
		// JSONを取得
		int attempt = 0;
		boolean retry = true;
		// One execute per pass; only a thrown Throwable can start another pass, while any status
		// code, 200 or not, ends the loop.
		while (retry) {
			// 参照回数の増加。最大attemptsで終了
			attempt++;
			
			try {
				HttpResponse response = client.execute(get);
				int status = response.getStatusLine().getStatusCode();
				// For other statuses the builder stays empty, so the caller gets "".
				if (status == HttpStatus.SC_OK) {
					// 200の場合
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					BufferedReader reader =
							new BufferedReader(new InputStreamReader(content));
					String line;
					while ((line = reader.readLine()) != null) {
						builder.append(line);
					}
					if (configurer != null) {
						// 以下、cookieを保存しておく
						configurer.configure(ctx, (DefaultHttpClient)client);
					}
				} else {
					Log.e(Bead.ۦۡۥ, "Failed to download JSON file");
				}
				retry = false;
			} catch(Throwable e) {
				// A body cut off by the failure is dropped, so a retry starts from an empty builder.
				builder.setLength(0);
				if (retryPolicy != null) {
					// With the default policy, attempt 6 returns false, so that failure is logged
					// and the loop ends with an empty builder.
					retry = retryPolicy.shouldRetry(e, attempt);
					if (retry) {
						continue;
					} else {
						Log.i(Bead.ۦۡۥ, "request error :" + e);
					}
				} else {
					Log.i(Bead.ۦۡۥ, "request error :" + e);
				}
			}
		}
		// The catch absorbs every Throwable, so control always leaves the loop normally and
		// reaches this shutdown.
		client.getConnectionManager().shutdown();

		return builder.toString();
	}
	
	/**
	 * Internet接続できる場合はtrueを返す
	 */
	public boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager connectivityManager
			= (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when there is no active network, which makes the method report false.
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		boolean connectedFlag = false;
		if (activeNetInfo != null) {
			connectedFlag = activeNetInfo.isConnected();
		}
		return connectedFlag;
	}
	
	/**
	 * 文字列を取得するメソッドです。
	 * 
	 * @param url JSONの取得先URLを指定してください。
	 * @return JSONの取得先で返された文字列を返します。
	 */
	public String fetchString(String url) {
		// 通信準備
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		
		// JSONを取得
		try {
			HttpResponse response = client.execute(get);
			int status = response.getStatusLine().getStatusCode();
			if (status == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				BufferedReader reader =
						new BufferedReader(new InputStreamReader(content));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
			} else {
				Log.e("Bead Read JSON", "Failed to download file");
			}
		} catch(ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch(IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// In finally, so the connection manager is shut down on the early null returns too.
			client.getConnectionManager().shutdown();
		}
		return builder.toString();
	}
	
	/**
	 * URLから画像をBitmapとして取得します。
	 * 
	 * @param url 取得先URL
	 * @return BitmapオブジェクトのURLからダウンロードしたものを返します。
	 */
	public Bitmap downloadBitmap(String url) {
		// Stays null for a null or empty URL or when decodeStream cannot decode the data.
		Bitmap bitmap = null;
		HttpURLConnection con = null;
		if ((url != null) && !"".equals(url)) {
			try {
				URL bitmapURL = new URL(url);
				con = (HttpURLConnection)bitmapURL.openConnection();
				con.setDoInput(true);
				con.connect();
				InputStream in = con.getInputStream();
				if (in != null) {
					bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null) {
						Log.i("BEAD HD", "Width=" + bitmap.getWidth() + " Height=" + bitmap.getHeight());
					}
					// Reached only if decoding returns normally; the finally below still
					// disconnects after either catch returns.
					in.close();
				}
			} catch (MalformedURLException e) {
				return null;
			} catch (IOException e) {
				return null;
			} finally {
				if (con != null) {
					con.disconnect();
				}
			}
		}
		return bitmap;
	}
	
}

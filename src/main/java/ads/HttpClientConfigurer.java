/*
 * Callback that lets a caller adjust an HTTP client; fetchJson calls it before sending and again
 * after a 200 response.
 */
package ads;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 *  HttpClientをカスタマイズする場合に実装します。
 *  クッキーの保存などに利用できます。
 */
public interface HttpClientConfigurer {
	public void configure(Context ctx, HttpClient httpClient);
	public void configure(Context ctx, DefaultHttpClient httpClient);
}

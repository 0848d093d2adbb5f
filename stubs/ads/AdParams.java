// Stand-in for the Bead ad SDK's request parameters: leaves the HTTP client as it is.
package ads;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

class AdParams implements HttpClientConfigurer {

	@Override
	public void configure(Context ctx, HttpClient httpClient) {
	}

	@Override
	public void configure(Context ctx, DefaultHttpClient httpClient) {
	}
}

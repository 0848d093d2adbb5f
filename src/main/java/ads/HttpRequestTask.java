/*
 * Runs a single HTTP GET in the background for the URL given as the first execute argument and
 * hands the response to HttpResponseHandler. Afterwards it calls the onResult hook on the UI
 * thread. Errors and an empty URL are only logged, and the result is always null.
 */
package ads;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

final class HttpRequestTask extends AsyncTask<String, Void, Void> {

    /**
     * Empty hook for subclasses; the Void result it receives is always null.
     */
    protected void onResult(final Void result) {
    }

    @Override
    protected final Void doInBackground(final String... params) {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        // A task that was cancelled before it started skips the request entirely.
        if (isCancelled()) {
            return null;
        }

        final String url = params[0];
        if (!TextUtils.isEmpty(url)) {
            final DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                final HttpParams httpParams = httpClient.getParams();
                // Connect and read timeouts of 10 s each limit how long the background thread can
                // block.
                HttpConnectionParams
                        .setConnectionTimeout(httpParams, 10 * 1000);
                HttpConnectionParams.setSoTimeout(httpParams, 10 * 1000);

                AdLog.debug("start request!");
                return httpClient.execute(new HttpGet(url),
                        new HttpResponseHandler(this));

            } catch (final ClientProtocolException e) {
                AdLog.warn(AdLogCode.ERR_HTTP_REQUEST, e);
            } catch (final IOException e) {
                AdLog.warn(AdLogCode.ERR_HTTP_REQUEST, e);
            } catch (final IllegalStateException e) {
                AdLog.warn(AdLogCode.ERR_HTTP_REQUEST, e);
            } catch (final IllegalArgumentException e) {
                AdLog.warn(AdLogCode.ERR_HTTP_REQUEST, e);
            } finally {
                // Runs in finally, so the connection manager is shut down after success and after
                // each caught failure.
                httpClient.getConnectionManager().shutdown();
            }
        } else {
            AdLog.error(AdLogCode.ERR_INVALID_URL);
        }

        return null;
    }

    @Override
    protected final void onPostExecute(final Void result) {
        onResult(result);
    }
}

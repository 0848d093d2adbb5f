/*
 * Receives the HTTP response on behalf of the HttpRequestTask it holds, and gives the client a
 * null result.
 */
package ads;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;

class HttpResponseHandler implements ResponseHandler<Void> {

    final HttpRequestTask task;

    HttpResponseHandler(final HttpRequestTask task) {
        this.task = task;
    }

    @Override
    public Void handleResponse(final HttpResponse response)
            throws ClientProtocolException, IOException {
        return null;
    }

}

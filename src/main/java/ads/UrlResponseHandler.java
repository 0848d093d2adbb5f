package ads;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;

class UrlResponseHandler implements ResponseHandler {
    final AdFetchTask2 fetchTask;
    private final String url;

    UrlResponseHandler(final AdFetchTask2 fetchTask, final String url) {
        super();
        this.fetchTask = fetchTask;
        this.url = url;
    }

    @Override
    public Object handleResponse(final HttpResponse response)
            throws ClientProtocolException, IOException {
        return null;
    }
}

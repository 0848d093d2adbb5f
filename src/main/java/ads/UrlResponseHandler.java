package ads;

import org.apache.http.client.ResponseHandler;

class UrlResponseHandler implements ResponseHandler {
    final AdFetchTask2 fetchTask;
    private final String url;

    UrlResponseHandler(final AdFetchTask2 fetchTask2, final String url) {
        super();
        this.fetchTask = fetchTask2;
        this.url = url;
    }
}

// Stand-in for the nend SDK's icon loader: holds its icon views, request builder and fetch task; requests nothing.
package ads;

import java.util.ArrayList;
import java.util.List;

final class AdIconLoader implements RequestCallback {
    final List iconViews = new ArrayList();
    AdRequestUrlBuilder requestBuilder;
    AdFetchTask2 fetchTask;

    @Override
    public String getRequestUrl() {
        return null;
    }

    @Override
    public void onResponse(Object response) {
    }
}

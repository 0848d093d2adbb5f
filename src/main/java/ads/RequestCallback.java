package ads;

public interface RequestCallback<T> {
    String getRequestUrl();

    void onResponse(T response);
}

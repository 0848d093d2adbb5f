package ads;

/**
 * Callback for a loaded icon ad, values and image together.
 */
public interface AdIconLoadListener {
    /**
     * 広告の値、画像を取得した後に呼び出されます。
     * 
     * @param ad 広告の値と画像。
     */
    public void onIconLoaded(final AdIcon ad);
}

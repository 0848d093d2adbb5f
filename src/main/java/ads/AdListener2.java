package ads;

public interface AdListener2 {

    public abstract void onAdLoaded(AdError error);

    public abstract void onAdClosed();

    public abstract void onAdReady();
}

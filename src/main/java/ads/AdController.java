package ads;

public interface AdController extends AdInfo2 {

    public abstract boolean loadAd();

    public abstract void cancelRequest();

    public abstract void setAdListener(AdListener2 adlistener);

    public abstract boolean canRefresh();

    public abstract void removeListener();

    public abstract String getDeviceInfo();
}

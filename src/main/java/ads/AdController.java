package ads;

public interface AdController extends AdInfo2 {

    public abstract void load();

    public abstract void destroy();

    public abstract void setAdListener(AdListener2 adlistener);

    public abstract boolean isEnabled();

    public abstract boolean isLoaded();

    public abstract String getAdUnitId();
}

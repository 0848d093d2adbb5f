package ads;

public interface AdInfo2 {
    public abstract int getRefreshInterval();

    public abstract AdResponseType getAdType();

    public abstract String getWebData();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract String getTitle();

    public abstract String getBody();

    public abstract String getLabel();

    public abstract String getText();
}

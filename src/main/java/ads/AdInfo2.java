package ads;

public interface AdInfo2 {
    public abstract int getCount();

    public abstract AdType2 getType();

    public abstract String getImageUrl();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getClickUrl();

    public abstract String getPackageName();
}

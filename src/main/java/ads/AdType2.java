package ads;

public enum AdType2 {
    NONE, ADVIEW, WEBVIEW
}

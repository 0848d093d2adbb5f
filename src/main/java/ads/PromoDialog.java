/*
 * Untitled dialog that shows an ad card built by an IconResources implementation and wires the
 * card's controls by numeric view id: 1 is the action button, 2 exit, 3 close, 5 the web view, 8
 * the logo and 10 a text view. showBanner and showIcon each work out the action button's label,
 * set the built card as content, then bind whichever of these views the card contains, skipping
 * absent ones. The listeners hold this dialog and report through its callback field. Releasing a
 * touch on the logo slides it fully into view, and 1.5 seconds after that slide ends it moves back
 * to its 80% offset.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class PromoDialog extends Dialog {

    public PromoDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        // A window feature has to be requested before content is set, so it is requested here in
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    final void shakeButton() {
        Button actionButton = (Button)findViewById(1);
        if (actionButton != null) {
            // Rocks between -2 and 2 degrees around the bottom center. Each pass takes 10 ms, and
            // 15 reversing repeats make 16 passes, about 160 ms.
            RotateAnimation anim = new RotateAnimation(-2, 2, actionButton.getWidth() / 2, actionButton.getHeight());
            anim.setDuration(10);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(15);
            actionButton.startAnimation(anim);
        }
    }

    private void slideInQuick() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new SlideInQuickTask(this), 10);
    }

    final void slideInDelayed() {
        Handler handler = new Handler();
        // Runs after the logo slide ends, so the logo stays in full view for 1.5 seconds before it
        // moves back.
        handler.postDelayed(new SlideInTask(this), 1500);
    }

    final void slideLogo() {
        ImageView imageView = (ImageView)findViewById(8);
        if (imageView != null) {
            // The start offset is 80% of the width: a 100-pixel logo starts 80 pixels to the
            // right, slides to its layout position and stays there because of fill-after.
            float w = (float)(imageView.getWidth() - imageView.getWidth()*0.2);
            TranslateAnimation anim = new TranslateAnimation(w, 0, 0, 0);
            anim.setDuration(1000);
            anim.setFillAfter(true);
            anim.setAnimationListener(new AnimationEndListener(this));
            imageView.startAnimation(anim);
        }
    }

    private void setCancelListener() {
        setOnCancelListener(new CancelListener(this));
    }

    private void bindCloseButton() {
        Button closeButton = (Button)findViewById(3);
        if (closeButton != null)
            closeButton.setOnClickListener(new CloseClickListener(this));
    }

    private void bindExitButton() {
        Button exitButton = (Button)findViewById(2);
        if (exitButton != null)
            exitButton.setOnClickListener(new ExitClickListener(this));
    }

    private void bindNoopTouch() {
        TextView textView = (TextView)findViewById(10);
        if (textView != null)
            textView.setOnTouchListener(new NoopTouchListener(this));
    }

    private void bindLogoTouch() {
        ImageView imageView = (ImageView)findViewById(8);
        if (imageView != null) {
            // First shifts the logo right by 80% of its width almost at once, so it sits offset
            // until it is touched.
            slideInQuick();
            imageView.setOnTouchListener(new LogoTouchListener(this));
        }
    }

    private void bindShakeTouch() {
        WebView webView = (WebView)findViewById(5);
        if (webView != null)
            webView.setOnTouchListener(new ShakeTouchListener(this));
    }

    private boolean isAppType(String app) {
        // Only the exact string "APP" counts; null, other values and other letter cases all mean a
        // web ad.
        if ("APP".equals(app))
            return true;

        else
            return false;

    }

    private void bindActionButton(String url) {
        Button actionButton = (Button)findViewById(1);
        if (actionButton != null)
            actionButton.setOnClickListener(new ActionClickListener(this, url));
    }

    public void showBanner(Context context, AdInfo adContent, Bitmap image, String title, IconResources iconResources) {
        String appButtonText = "";
        // Without ad content these defaults stay: the app type with an empty button label, and no
        // action listener is bound.
        boolean isAppType = true;

        String url = null;
        String text = null;

        if (adContent != null) {
            isAppType = isAppType(adContent.getType());
            url = adContent.getButtonUrl();
            text = adContent.getButtonText();
            // the localized default text is used only when neither value is set
            if ((url == null || url.equals("")) && (text == null || text.equals(""))) {
                // For type "APP" the label is the ClickAppButton text, "Download" in English;
                // every other type gets "Check!".
                if (isAppType)
                    appButtonText = ads.LocaleText.getText(ButtonKey.ClickAppButton);

                else
                    appButtonText = ads.LocaleText.getText(ButtonKey.ClickWebButton);

            } else {
                // When only the URL is set, this text can be null or empty, and it is passed on
                // unchanged.
                appButtonText = text;
            }
        }
            // The title goes in the third slot and empty strings fill the heading and subheading
            // slots that showIcon fills from the ad data.
            View banner = iconResources.createCard(context, image, title, "", "", isAppType, appButtonText);
            // Content must be set before the bind calls, because they look up controls by id in
            // this content.
            setContentView(banner);
            bindShakeTouch();
            bindCloseButton();
            if (adContent != null)
                bindActionButton(adContent.getClickUrl());

            bindExitButton();
            setCancelListener();
    }

    public void showIcon(Context context, AdInfo adInfo, Bitmap image, String title, IconResources iconResources) {
        boolean isAppType = true;
        String appButtonText;
        appButtonText = "";

        String url = null;
        String text = null;

        if (adInfo == null) {
            Log.e("Bead", "ICON NO DATA");
            // With no ad data nothing is built or shown.
            return;
        }

        if (adInfo != null) {
            isAppType = isAppType(adInfo.getType());
            url = adInfo.getButtonUrl();
            text = adInfo.getButtonText();

            // the localized default text is used only when neither value is set
            if ((url == null || url.equals("")) && (text == null || text.equals(""))) {
                if (isAppType) {
                    appButtonText = ads.LocaleText.getText(ButtonKey.ClickAppButton);

                } else {

                    appButtonText = ads.LocaleText.getText(ButtonKey.ClickWebButton);
                }
            } else {
                appButtonText = text;
            }
        }

        View icon = iconResources.createCard(context, image, title, adInfo.getHeading(), adInfo.getSubHeading(), isAppType, appButtonText);
        setContentView(icon);
        bindCloseButton();

        if (adInfo != null) {
            bindActionButton(adInfo.getClickUrl());

        }
        bindExitButton();
        bindNoopTouch();
        // Also starts the quick logo offset, so it must follow setContentView.
        bindLogoTouch();
        setCancelListener();
    }

    /**
     * Package-visible so the listeners can read it; while it is null, their events are dropped.
     */
    Callback callback = null;

    private final String tag = null;
}

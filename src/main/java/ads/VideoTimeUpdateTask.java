/*
 * Calls the video's update method every 250 ms through the uiHandler. It holds the video only
 * weakly, so the loop stops once the video is collected.
 */
package ads;

import com.google.ads.internal.AdVideoView;

import java.lang.ref.WeakReference;

/**
 * Updates the video view every 250 ms for as long as the view is still
 * referenced.
 */
public class VideoTimeUpdateTask implements Runnable {
  private final WeakReference<AdVideoView> videoRef;

  public VideoTimeUpdateTask(AdVideoView video) {
    videoRef = new WeakReference<AdVideoView>(video);
  }

  @Override
  public void run() {
    AdVideoView video = videoRef.get();
    // Returning without a repost ends the loop.
    if (video == null) {
      AdLog.verbose("The video must be "
          + "gone, so cancelling the timeupdate task.");
    } else {
      video.ۦ۠ۤ();
      AdGlobals.getInstance().uiHandler
          .get().postDelayed(VideoTimeUpdateTask.this, 250);
    }
  }

  /**
   * Posts the first tick, and each call starts a separate loop.
   */
  public void start() {
    AdGlobals.getInstance().uiHandler
        .get().postDelayed(VideoTimeUpdateTask.this,
            250);
  }

}

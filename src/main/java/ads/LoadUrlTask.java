/*
 * Runnable that loads the task's URL into the ad manager's shared web view when it runs.
 */
package ads;

class LoadUrlTask implements Runnable {

  final RemoveOverlayTask task;

  LoadUrlTask(RemoveOverlayTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    this.task.adLoader.adManager.get().adWebView.get().loadUrl(this.task.url);
  }

}

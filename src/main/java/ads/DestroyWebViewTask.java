/*
 * Tears down one load attempt: stops and destroys its WebView if there is one, releases the
 * pending item, unregisters any registered item, and finally reports the entry as loaded to the
 * controller.
 */
package ads;

class DestroyWebViewTask implements Runnable {

  final RemoveOverlayTask task;
  final AdEntry entry;

  DestroyWebViewTask(RemoveOverlayTask task, AdEntry entry) {
    this.task = task;
    this.entry = entry;
  }

  @Override
  public void run() {
    if (this.task.webView != null) {
      this.task.webView.stopLoading();
      this.task.webView.destroy();
    }
    this.task.adLoader.adManager.get().adController
        .get().release(this.task.pendingItem);
    if (this.task.registeredItem != null) {
      this.task.adLoader.adManager.get().adRegistry
          .get().unregister(this.task.registeredItem);
    }
    this.task.adLoader.adManager.get().adController
        .get().onLoaded(this.entry);
  }

}

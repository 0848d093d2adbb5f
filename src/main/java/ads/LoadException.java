/*
 * Checked exception that pairs a failure reason with the load task it concerns.
 */
package ads;

class LoadException extends Exception {

  final RemoveOverlayTask task;

  public LoadException(RemoveOverlayTask task, String reason) {
    super(reason);
    this.task = task;
  }

}

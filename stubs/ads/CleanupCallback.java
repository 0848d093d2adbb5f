// Stand-in for the gmsg runtime's cleanup callback.
package ads;

public interface CleanupCallback {
  void onCleanup();
}

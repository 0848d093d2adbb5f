/*
 * Callback pair for a load outcome: onLoaded for success and onLoadFailed for failure.
 */
package ads;

public interface ViewEventListener{
	public void onLoaded();

	public void onLoadFailed();	
}

/*
 * Retry rule that prints each attempt number and approves a retry while the count is five or less.
 */
package ads;

public class DefaultRetryPolicy implements RetryPolicy {
	final NetworkHelper networkHelper;

	public DefaultRetryPolicy(NetworkHelper networkHelper) {
		this.networkHelper = networkHelper;
	}
	@Override
	public boolean shouldRetry(Throwable e, int attempt) {
		System.out.println("Attempt ["+ attempt + "]");
		return (attempt <= 5);
	}

}

package ads;

/**
 * Decides after a failed request whether it is sent again; attempt starts at 1.
 */
public interface RetryPolicy {
	public boolean shouldRetry(Throwable e, int attempt);
}

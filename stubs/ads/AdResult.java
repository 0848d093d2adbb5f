// Stand-in for the i-mobile request result: an empty result and message, handed to the listener.
package ads;

public class AdResult {
	private final Object result = "";
	private final String message = "";

	public Object getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}
}

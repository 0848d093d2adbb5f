// Stand-in for the Bead ad SDK's user id provider: hands back an empty user id.
package ads;

import android.content.Context;

final class UserIdProvider {

	private String userId = "";

	static UserIdProvider get(Context context, String baseUrl) {
		return new UserIdProvider();
	}

	String getUserId() {
		return userId;
	}
}

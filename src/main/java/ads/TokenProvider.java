/*
 * Sets out the two calls for getting a token string, with or without a salt.
 */
package ads;

import android.content.Context;

public interface TokenProvider {
    String getToken(Context context);

    String getTokenWithSalt(Context context, String salt);
}

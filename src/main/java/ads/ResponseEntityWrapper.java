/*
 * Entity wrapper that overrides nothing, so every call goes to the wrapped entity.
 */
package ads;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

class ResponseEntityWrapper extends HttpEntityWrapper {

    public ResponseEntityWrapper(HttpEntity entity) {
	super(entity);
    }
}

/*
 * ValueFilter backed by a map from name to Transform.
 */
package app.condition;

import java.util.HashMap;
import java.util.Map;

public class MapValueFilter implements ValueFilter {

    public Map<String, Transform<?>> transformers = new HashMap<>();

    @Override
    public Object apply(String key, Object value) {
        Transform<?> transform = (Transform) this.transformers.get(key);
        // An unregistered function name passes the value through unchanged, so unknown calls act
        // as identity.
        if (transform == null) {
            return value;
        } else {
            return transform.transform(value);
        }
    }
}

package servicemaps;

import java.util.HashMap;
import java.util.Map;

import services.SurfaceContext;

/**
 * A SurfaceContext kept in a map from service interface to the object that serves it.
 */
public class ServiceMap implements SurfaceContext {
    public final Map<Class<?>, Object> map;

    /**
     * The arguments are the defaults mask and marker of the compiled default-argument constructor;
     * the map always starts empty.
     */
    public ServiceMap(int defaults, Object marker) {
        this.map = new HashMap<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        return (T) map.get(type);
    }
}

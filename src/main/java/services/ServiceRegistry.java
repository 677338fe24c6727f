package services;

import java.util.HashMap;
import java.util.Map;

/**
 * The services of one chart component: what it registers itself, and, once attached, what its
 * parent surface offers (setListener); dismiss detaches it again.
 */
public final class ServiceRegistry implements SurfaceContext {
    public final HashMap<Class<?>, Object> serviceMap = new HashMap<>();
    private SurfaceContext parent;

    public <T> void registerService(Class<T> type, T service) {
        serviceMap.put(type, service);
    }

    public void setListener(SurfaceContext parent) {
        this.parent = parent;
    }

    public void dismiss() {
        parent = null;
    }

    /** Attached to a parent context (between setListener and dismiss). */
    public boolean isShowing() {
        return parent != null;
    }

    @Override
    public <T> T getService(Class<T> type) {
        Object service = serviceMap.get(type);
        if (service != null) {
            return type.cast(service);
        }
        for (Object registered : serviceMap.values()) {
            if (type.isInstance(registered)) {
                return type.cast(registered);
            }
        }
        return parent != null ? parent.getService(type) : null;
    }
}

package chartcore;

import callback.Callback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chart surface's event hub: parts subscribe to an event type and are called with each event
 * of that type (or a subclass) that is published.
 */
public final class ServiceRegistry {
    private final Map<Class<?>, List<Callback>> subscribers = new LinkedHashMap<>();

    /**
     * keepStrong is kept for the callers' form; every subscription is held until unsubscribed.
     */
    public synchronized void subscribe(Class<?> eventType, Callback callback, boolean keepStrong) {
        subscribers.computeIfAbsent(eventType, k -> new ArrayList<>()).add(callback);
    }

    public synchronized void unsubscribe(Class<?> eventType, Callback callback) {
        List<Callback> list = subscribers.get(eventType);
        if (list != null) {
            list.remove(callback);
        }
    }

    public void publish(Object event) {
        List<Callback> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Class<?>, List<Callback>> e : subscribers.entrySet()) {
                if (e.getKey().isInstance(event)) {
                    targets.addAll(e.getValue());
                }
            }
        }
        for (Callback callback : targets) {
            callback.invoke(event);
        }
    }
}

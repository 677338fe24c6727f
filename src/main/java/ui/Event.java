package ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Event<T> {
    public static final Event EMPTY = null;
    /**
     * handled is static, so every Event shares this one flag.
     */
    public static AtomicBoolean handled = new AtomicBoolean(false);
    public final T value;

    public Event(T t) {
        this.value = t;
    }

}

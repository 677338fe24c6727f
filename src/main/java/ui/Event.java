package ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Event<T> {
    public static final Event EMPTY = null;
    /**
     * handled is static, so every Event shares this one flag.
     */
    public static AtomicBoolean handled = new AtomicBoolean(false);
    public final T value;

    /** Marks the shared flag handled; returns whether it already was. */
    public static boolean wasHandled() {
        return handled.getAndSet(true);
    }

    public Event(T t) {
        this.value = t;
    }

}

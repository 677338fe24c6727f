/*
 * Observer that accepts any value and does nothing but return Unit.
 */
package app.remote.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpStringObserver extends Lambda implements Function1 {
    /**
     * One shared instance serves every caller, which works because the class holds no state.
     */
    public static final NoOpStringObserver INSTANCE = new NoOpStringObserver();

    public NoOpStringObserver() {
        super(1);
    }

    // Ignores the received value.
    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}

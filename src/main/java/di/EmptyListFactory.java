/*
 * Zero-argument function that returns a new, empty ArrayList on every call; it has no state, so
 * one shared INSTANCE is enough.
 */
package di;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class EmptyListFactory extends Lambda implements Function0 {
    public static final EmptyListFactory INSTANCE = new EmptyListFactory();

    public EmptyListFactory() {
        super(0);
    }

    @Override // functions.Function0
    public Object invoke() {
        return new ArrayList();
    }
}

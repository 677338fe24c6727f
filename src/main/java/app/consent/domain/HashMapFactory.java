/*
 * A no-argument function whose every call returns a new, empty HashMap, with INSTANCE as one
 * shared object of it.
 */
package app.consent.domain;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashMapFactory extends Lambda implements Function0 {
    public static final HashMapFactory INSTANCE = new HashMapFactory();

    public HashMapFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HashMap();
    }
}

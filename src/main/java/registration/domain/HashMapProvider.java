/*
 * Zero-argument Kotlin function that returns a new empty HashMap on each invoke; the shared
 * INSTANCE is the lazy initializer for CountryCodeMapper's map.
 */
package registration.domain;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class HashMapProvider extends Lambda implements Function0 {

    public static final HashMapProvider INSTANCE = new HashMapProvider();

    @Override
    public final Object invoke() {
        return new HashMap();
    }

    public HashMapProvider() {
        super(0);
    }

}

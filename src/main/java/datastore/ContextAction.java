/*
 * Provides one shared, stateless function that null-checks its context argument and returns
 * EmptyList.a; DataStoreUtils falls back to it when no migrations producer is given.
 */
package datastore;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import ws.EmptyList;

// Default migrations producer: yields no migrations for any context.
public final class ContextAction extends Lambda implements Function1 {

    /**
     * Reuse this singleton; the function keeps no state between calls.
     */
    public static final ContextAction INSTANCE = new ContextAction();

    public ContextAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Context) obj, "");
        return EmptyList.a;
    }
}

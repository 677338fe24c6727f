/*
 * Acts as a property delegate that hands every caller the same preferences data store. The first
 * access takes the application context and runs the migrations producer. It then wires file-backed
 * storage located by PreferencesFileProvider, substitutes a default handler when none was given
 * and passes the stored scope. The volatile field plus the second null check inside the lock keep
 * concurrent first accesses from building two stores.
 */
package datastore;

import android.content.Context;

import b3.o_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import lt.a_2;

import kotlinx.coroutines.CoroutineScope;

public final class PreferenceDataStoreDelegate implements a_2<Context, b3.i_2<e3.d_2>> {
    /**
     * Volatile so an unlocked read sees either null or a fully built store.
     */
    public volatile b3.i_2<e3.d_2> dataStore;
    public final String name;
    public final Function1<Context, List<b3.d_2<e3.d_2>>> produceMigrations;
    public final c3.b_2<e3.d_2> serializer;
    public final CoroutineScope scope;
    /**
     * Dedicated monitor for the one-time build, separate from this object's own monitor.
     */
    public final Object lock = new Object();

    public PreferenceDataStoreDelegate(String str, c3.b_2<e3.d_2> serializer, Function1<? super Context, ? extends List<? extends b3.d_2<e3.d_2>>> function1, CoroutineScope coroutineScope) {
        this.name = str;
        this.serializer = serializer;
        // Unchecked cast from the wildcard parameter type to the field's exact type.
        produceMigrations = (Function1<Context, List<b3.d_2<e3.d_2>>>) (Function1) function1;
        scope = coroutineScope;
    }

    @Override
    public Object a(Object obj, pt.h_2 property) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        b3.i_2<e3.d_2> data = dataStore;
        // The store is built once under the lock; later calls reuse it.
        if (data == null) {
            synchronized (lock) {
                if (dataStore == null) {
                    b3.b_2 handler = serializer;
                    Function1<Context, List<b3.d_2<e3.d_2>>> function1 = produceMigrations;
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // If the producer or any later step throws, dataStore stays null, and the next
                    // access retries the whole build, calling the producer again.
                    List<b3.d_2<e3.d_2>> migrations = function1.invoke(applicationContext);
                    CoroutineScope coroutineScope = scope;
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Intrinsics.checkNotNullParameter(coroutineScope, "scope");
                    e3.f_2 storeSerializer = e3.f_2.a;
                    e3.c_2 storage = new e3.c_2(new PreferencesFileProvider(applicationContext, this));
                    // A null serializer given at construction is replaced here with a new c3.a_2
                    // instance.
                    if (handler == null) {
                        handler = new c3.a_2<>();
                    }
                    o_2 store = new o_2<>(storage, storeSerializer, Intrinsics.v(new b3.e_2(migrations, null)), handler, coroutineScope);
                    dataStore = new e3.b_2(store);
                }
                // A thread that waited on the lock reads the store built by the thread that held
                // it, rather than building another.
                data = dataStore;
                Intrinsics.checkNotNull(data);
            }
        }
        return data;
    }
}

/*
 * Returns the view-model store of the lazily resolved back-stack entry, so a view model created
 * with it is shared by every fragment using the same entry.
 */
package com.philips.dreammapper.remote.view;

import kotlin.jvm.internal.Lambda;

public final class NavStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.Lazy navEntry;

    public NavStoreProvider(kotlin.Lazy navEntry) {
        super(0);
        this.navEntry = navEntry;
    }

    @Override
    public Object invoke() {
        return ((androidx.navigation.NavBackStackEntry) navEntry.getValue()).getViewModelStore();
    }
}

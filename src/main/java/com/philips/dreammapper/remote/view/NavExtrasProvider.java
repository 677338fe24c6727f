/*
 * Resolves the lazy back-stack entry on invocation and returns its default view-model creation
 * extras, so a view model created in that entry's scope gets the entry's extras.
 */
package com.philips.dreammapper.remote.view;

import kotlin.jvm.internal.Lambda;

public final class NavExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy navEntry;

    public NavExtrasProvider(kotlin.jvm.functions.Function0 extrasOverride, kotlin.Lazy navEntry) {
        super(0);
        this.navEntry = navEntry;
    }

    @Override
    public Object invoke() {
        return ((androidx.navigation.NavBackStackEntry) navEntry.getValue()).getDefaultViewModelCreationExtras();
    }
}

/*
 * Function0 returning the captured activity's view model store, where the lazy lookup finds or
 * keeps the view model across configuration changes.
 */
package com.philips.dreammapper.main.view;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    public final Object invoke() {
        return this.$this_viewModels.getViewModelStore();
    }
}

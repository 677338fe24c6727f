/*
 * Function0 that always returns the activity's default creation extras, which the lazy view model
 * lookup passes to the factory when it creates the model.
 */
package com.philips.dreammapper.main.view;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public ViewModelCreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    public final Object invoke() {
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}

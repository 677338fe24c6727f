/*
 * Returns the captured fragment on every call. UsageDetailFragment hands it to
 * ViewModelStoreOwnerProvider as the owner producer, so the fragment itself owns its view model.
 */
package com.philips.dreammapper.dashboard.view.detail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.$this_viewModels;
    }
}

/*
 * Gives the add-device-failure ViewModel lazy its ViewModelStore. It passes the memoized owner
 * lazy and a label string to ViewModelStores.resolveViewModelStore.
 */
package com.philips.dreammapper.adddevice.view;

import account.ViewModelStores;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddDeviceFailureFragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public Object invoke() {
        return ViewModelStores.resolveViewModelStore(lazyOwner, "owner.viewModelStore");
    }

    public AddDeviceFailureFragmentViewModelStoreProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}

/*
 * Calls the wrapped function and casts its result to a view model store owner. The troubleshooting
 * fragment wraps this call in a lazy, so the fragment itself becomes the owner, resolved once.
 */
package com.philips.dreammapper.learn.view.troubleshoot;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 fallback;

    public ViewModelStoreOwnerProvider(Function0 fallback) {
        super(0);
        this.fallback = fallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.fallback.invoke();
    }
}

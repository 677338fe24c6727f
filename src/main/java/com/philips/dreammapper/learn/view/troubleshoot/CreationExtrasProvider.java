/*
 * Supplies the creation extras used when the view model is built. It resolves the store owner from
 * the shared lazy value and returns that owner's default extras when the owner offers them. When
 * the owner lacks the default-factory interface or returns null, it falls back to
 * CreationExtras.Empty.
 */
package com.philips.dreammapper.learn.view.troubleshoot;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Lazy lazyOwner;

    /**
     * The function argument is ignored; only the lazy owner is kept, so the owner resolves the
     * same way as in the other providers.
     */
    public CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.lazyOwner = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        ViewModelStoreOwner findViewModelStoreOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory defaultExtrasOwner = findViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) findViewModelStoreOwner : null;
        return (defaultExtrasOwner == null || (defaultViewModelCreationExtras = defaultExtrasOwner.getDefaultViewModelCreationExtras()) == null) ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}

/*
 * Resolves a lazily supplied ViewModelStoreOwner and returns its ViewModelStore. It throws a
 * null-pointer error naming fieldName if the store is null. Calling getValue() creates the owner
 * on first use.
 */
package account;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStores {

    public static ViewModelStore resolveViewModelStore(Lazy lazyOwner, String fieldName) {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, fieldName);
        return viewModelStore;
    }
}

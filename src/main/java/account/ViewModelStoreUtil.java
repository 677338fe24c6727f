/*
 * Fetches the host activity's ViewModelStore for a fragment. requireActivity throws if the
 * fragment is not attached, and str labels the null check.
 */
package account;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreUtil {
    public static ViewModelStore requireViewModelStore(Fragment fragment, String str) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, str);
        return viewModelStore;
    }
}

package providers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/** The activity's default view-model factory of a fragment, as activity-scoped view models use it. */
public final class ViewModelFactoryUtil {
    private ViewModelFactoryUtil() {
    }

    public static ViewModelProvider.Factory requireFactory(Fragment fragment, String fieldName) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, fieldName);
        return factory;
    }
}

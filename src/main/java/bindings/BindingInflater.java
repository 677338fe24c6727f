package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a screen's data-binding layout the way its callers call it: the argument the caller
 * checks (with its name), the inflater, the layout, the parent and whether to attach, and the
 * expression text reported if no binding comes back.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    public static ViewDataBinding inflate(Object checkedArgument, String argumentName, LayoutInflater inflater,
                                          int layoutId, ViewGroup parent, boolean attachToParent, String expression) {
        Intrinsics.checkNotNullParameter(checkedArgument, argumentName);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, expression);
        return binding;
    }
}

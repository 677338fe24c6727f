/*
 * Takes a numeric error code and shows the fragment's error dialog for it, using NoOpAction as the
 * dialog's action.
 */
package app.mask.navigation;

import com.philips.dreammapper.main.view.BaseFragment;
import main.ui.NoOpAction;
import com.philips.dreammapper.mask.view.MaskModelFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MaskModelMessageCallback extends Lambda implements Function1 {
    public final MaskModelFragment maskFragment;

    public MaskModelMessageCallback(MaskModelFragment fragment) {
        super(1);
        maskFragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // Any Number subtype is accepted and truncated to int; null throws NullPointerException
        // and a non-Number throws ClassCastException.
        int intValue = ((Number) value).intValue();
        maskFragment.showErrorDialog(intValue, NoOpAction.INSTANCE);
        return Unit.INSTANCE;
    }
}

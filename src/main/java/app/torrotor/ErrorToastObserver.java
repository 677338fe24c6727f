/*
 * Shows an error dialog for an integer error code. BaseFragment.Companion.errorMessageResId maps
 * the code to a message, and the dialog's callback does nothing.
 */
package app.torrotor;

import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ErrorToastObserver extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TellaRaFragment fragment;

    public ErrorToastObserver(TellaRaFragment tellaRaFragment) {
        super(1);
        this.fragment = tellaRaFragment;
    }

    @Override
    public Unit invoke(Integer num) {
        Integer it = num;
        TellaRaFragment tellaRaFragment = this.fragment;
        // A null code throws here rather than failing when it is unboxed by intValue().
        Intrinsics.checkNotNullExpressionValue(it, "it");
        tellaRaFragment.showErrorDialog(BaseFragment.Companion.errorMessageResId(tellaRaFragment, it.intValue()), () -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}

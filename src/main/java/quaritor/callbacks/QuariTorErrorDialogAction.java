/*
 * One-argument Kotlin callback that takes an Integer error code and passes it, with an empty
 * message, to the bound QuariTorFragment's handleErrorCode.
 */
package quaritor.callbacks;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.therapyreport.view.QuariTorFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuariTorErrorDialogAction extends Lambda implements Function1 {
    public final QuariTorFragment fragment;

    public QuariTorErrorDialogAction(QuariTorFragment quariTorFragment) {
        super(1);
        this.fragment = quariTorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-Integer argument, and a null argument fails
        // the not-null check below.
        Integer num = (Integer) obj;

        QuariTorFragment quariTorFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        quariTorFragment.handleErrorCode(num, "");

        return Unit.INSTANCE;
    }
}

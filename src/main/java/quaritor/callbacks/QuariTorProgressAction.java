/*
 * One-argument Kotlin callback that takes a Boolean loading flag and shows the QuariTorFragment's
 * circular progress bar when the flag is true.
 */
package quaritor.callbacks;

import com.philips.dreammapper.therapyreport.view.QuariTorFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class QuariTorProgressAction extends Lambda implements Function1 {
    public final QuariTorFragment fragment;

    public QuariTorProgressAction(QuariTorFragment quariTorFragment) {
        super(1);
        this.fragment = quariTorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null flag fails the not-null check below and throws.
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // A false value does nothing. Hiding the bar is left to QuariTorWebViewClient, which hides
        // it when a page commits or an error arrives.
        if (bool.booleanValue()) {
            ProgressBar progressBar = this.fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.showView(progressBar);
        }

        return Unit.INSTANCE;
    }
}

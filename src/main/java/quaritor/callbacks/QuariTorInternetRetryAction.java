/*
 * Zero-argument Kotlin callback that runs the bound QuariTorFragment's back-press handling.
 * QuariTorWebViewClient attaches it to the check-internet dialog shown when a host lookup fails.
 */
package quaritor.callbacks;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.therapyreport.view.QuariTorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuariTorInternetRetryAction extends Lambda implements Function0 {
    public final QuariTorFragment fragment;

    public QuariTorInternetRetryAction(QuariTorFragment quariTorFragment) {
        super(0);
        this.fragment = quariTorFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseFragment quariTorFragment = this.fragment;
        int i = QuariTorFragment.DEFAULT_FLAG;
        // This back-press is the only effect; no page load is started here.
        quariTorFragment.onBackPressed();
        return Unit.INSTANCE;
    }
}

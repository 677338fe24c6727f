/*
 * One-argument Kotlin callback that ignores its argument and calls the bound QuariTorFragment's
 * navigateToLoginFromApp with the SCREEN_LOGIN_SESSION_EXPIRED string resource.
 */
package quaritor.callbacks;

import com.philips.dreammapper.therapyreport.view.QuariTorFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuariTorSessionExpiredAction extends Lambda implements Function1 {
    public final QuariTorFragment fragment;

    public QuariTorSessionExpiredAction(QuariTorFragment quariTorFragment) {
        super(1);
        this.fragment = quariTorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument, null included, reaches this same call.
        this.fragment.navigateToLoginFromApp(R.string.SCREEN_LOGIN_SESSION_EXPIRED);

        return Unit.INSTANCE;
    }
}

/*
 * Handles a sync message code for the detail fragment: it first calls dismissProgressIfIdle, then
 * navigates to the Bluetooth failure screen with that code.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncMessageHandler extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public SyncMessageHandler(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        SelroFenDetailFragment.dismissProgressIfIdle(this.fragment);
        SelroFenDetailFragment fragment = this.fragment;
        // A null code throws NullPointerException before navigation, but the dismiss above has
        // already run by then.
        Intrinsics.checkNotNullExpressionValue(num, "syncMsg");
        SelroFenDetailFragment.navigateToBluetoothFailure(fragment, num.intValue());
        return Unit.INSTANCE;
    }
}

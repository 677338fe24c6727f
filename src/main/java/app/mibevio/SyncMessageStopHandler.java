/*
 * Handles a sync message for the detail fragment. It calls dismissProgressIfIdle, shows the
 * message whose string resource id is the incoming integer, then rebuilds the detail adapter data
 * with sync marked as not running and with the current manual sync state.
 */
package app.mibevio;

import app.ble.command.CommonUtilsKt;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.manualsync.ManualSyncViewModel;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncMessageStopHandler extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public SyncMessageStopHandler(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        SelroFenDetailFragment.dismissProgressIfIdle(this.fragment);
        SelroFenDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(num, "syncMsg");
        // The integer is used as a string resource id, so it must name an existing string
        // resource.
        BaseFragment.showMessage(fragment, num.intValue(), null, 2, null);
        this.fragment.getTherapyViewModel().getSelroFenDetailAdapterData(CommonUtilsKt.isLoggingEnabled, false, ManualSyncViewModel.currentSyncState(this.fragment.getManualSyncViewModel(), null, 1));
        return Unit.INSTANCE;
    }
}

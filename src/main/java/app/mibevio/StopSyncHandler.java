/*
 * Rebuilds the detail adapter data with sync marked as not running and with the manual sync view
 * model's current state, then calls the fragment's dismissProgressIfIdle helper. The argument is
 * ignored.
 */
package app.mibevio;

import app.ble.command.CommonUtilsKt;
import com.philips.dreammapper.manualsync.ManualSyncViewModel;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopSyncHandler extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public StopSyncHandler(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The false here fills the same running-flag position that SyncRunningHandler fills from
        // its input.
        this.fragment.getTherapyViewModel().getSelroFenDetailAdapterData(CommonUtilsKt.isLoggingEnabled, false, ManualSyncViewModel.currentSyncState(this.fragment.getManualSyncViewModel(), null, 1));
        SelroFenDetailFragment.dismissProgressIfIdle(this.fragment);
        return Unit.INSTANCE;
    }
}

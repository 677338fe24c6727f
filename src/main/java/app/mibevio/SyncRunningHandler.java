/*
 * Rebuilds the detail adapter data each time a sync running flag arrives. It passes the logging
 * flag, the received running value and the manual sync view model's current state to the therapy
 * view model.
 */
package app.mibevio;

import app.ble.command.CommonUtilsKt;
import com.philips.dreammapper.manualsync.ManualSyncViewModel;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncRunningHandler extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public SyncRunningHandler(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        SelroFenViewModel therapyViewModel = this.fragment.getTherapyViewModel();
        boolean isLoggingEnabled = CommonUtilsKt.isLoggingEnabled;
        // A null flag throws NullPointerException here, before any adapter data is requested.
        Intrinsics.checkNotNullExpressionValue(bool, "isRunning");
        therapyViewModel.getSelroFenDetailAdapterData(isLoggingEnabled, bool.booleanValue(), ManualSyncViewModel.currentSyncState(this.fragment.getManualSyncViewModel(), null, 1));
        return Unit.INSTANCE;
    }
}

/*
 * Acts on a Bluetooth state check result. If true, it starts a sync on the view model it was built
 * with. If false, it navigates the detail fragment to the Bluetooth failure screen with code 2013.
 */
package app.mibevio;

import com.philips.dreammapper.manualsync.ManualSyncViewModel;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncResultHandler extends Lambda implements Function1 {

    public final ManualSyncViewModel viewModel;

    public final SelroFenDetailFragment fragment;

    public SyncResultHandler(ManualSyncViewModel manualSyncViewModel, SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.viewModel = manualSyncViewModel;
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // A null result throws NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue()) {
            this.viewModel.startSync();
        } else {
            SelroFenDetailFragment.navigateToBluetoothFailure(this.fragment, 2013);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Asks the activity's permission manager to check the Bluetooth state. It passes a
 * SyncResultHandler built from the same fragment and view model, so a positive check starts the
 * sync. The invoke argument is ignored.
 */
package app.mibevio;

import com.philips.dreammapper.manualsync.ManualSyncViewModel;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncResultRegistrar extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public final ManualSyncViewModel viewModel;

    public SyncResultRegistrar(SelroFenDetailFragment selroFenDetailFragment, ManualSyncViewModel manualSyncViewModel) {
        super(1);
        this.fragment = selroFenDetailFragment;
        this.viewModel = manualSyncViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // SyncResultHandler takes the view model first, which is the reverse of this class's
        // constructor order.
        this.fragment.getAppMainActivity().getPermissionManager().checkBluetoothState(new SyncResultHandler(this.viewModel, this.fragment));
        return Unit.INSTANCE;
    }
}

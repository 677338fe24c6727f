/*
 * Applies device detail states to the detail fragment's list. A loaded state carries section
 * items, which are stored on the fragment and on the adapter and announced as changed. The adapter
 * is then attached to the recycler view, with the fragment as its click listener. A
 * SystemOneDeviceStatus state only writes a debug log, and any other state does nothing.
 */
package app.mibevio;

import app.consent.DeviceDetailsState;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import details.SectionItem;
import details.SelroFenDetailsAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger;

import java.util.List;

public final class DeviceListUpdater extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public DeviceListUpdater(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        DeviceDetailsState deviceDetailsState = (DeviceDetailsState) obj;
        if (deviceDetailsState instanceof DeviceDetailsState.DeviceDetailsLoaded) {
            SelroFenDetailFragment fragment = this.fragment;
            List<SectionItem> list = ((DeviceDetailsState.DeviceDetailsLoaded) deviceDetailsState).listItem;
            SelroFenDetailsAdapter adapter = fragment.selroFenDetailsAdapter;
            // The adapter is a late-initialised property on the fragment. If it is not set yet,
            // this throws UninitializedPropertyAccessException and nothing is updated.
            if (adapter != null) {
                fragment.deviceItems = list;
                Intrinsics.checkNotNullParameter(list, "value");
                // A null list is rejected by the check above before the adapter receives it, and
                // the change notice that follows makes observers redraw with the new items.
                adapter.items = list;
                adapter.observable.notifyChanged();
                fragment.getBinding().recyclerView.setAdapter(adapter);
                adapter.itemClickListener = fragment;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selroFenDetailsAdapter");
                throw null;
            }
        } else if (deviceDetailsState instanceof DeviceDetailsState.SystemOneDeviceStatus) {
            Logger dmLogger = this.fragment.dmLogger;
            if (dmLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dmLogger");
                throw null;
            }
            dmLogger.debug("Therapy Device Details", "No Action required");
        }
        return Unit.INSTANCE;
    }
}

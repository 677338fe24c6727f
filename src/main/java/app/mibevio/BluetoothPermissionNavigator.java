/*
 * Handles a boolean result for the detail fragment: true starts a manual sync through the
 * fragment's sync view model, and false navigates to the Bluetooth permission screen. Each
 * instance keeps the fragment it was built with and acts on that fragment every time it is
 * invoked.
 */
package app.mibevio;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import com.philips.sleepmapper.root.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class BluetoothPermissionNavigator extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public BluetoothPermissionNavigator(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast and unboxed directly, so a null or non-Boolean value throws before
        // either branch runs.
        if (((Boolean) obj).booleanValue()) {
            this.fragment.getManualSyncViewModel().startSync();
        } else {
            SelroFenDetailFragment selroFenDetailFragment = this.fragment;
            int i = SelroFenDetailFragment.DEFAULT_CODE;
            Objects.requireNonNull(selroFenDetailFragment);
            NavHostFragment.findNavController(selroFenDetailFragment).navigate(R.id.action_therapydetails_to_bluetooth_permission, null);
        }
        return Unit.INSTANCE;
    }
}

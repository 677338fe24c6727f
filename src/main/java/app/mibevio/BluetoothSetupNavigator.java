/*
 * Opens the Bluetooth setup navigation graph from the detail fragment and passes the fragment's
 * serial number in a bundle. The invoke argument is ignored.
 */
package app.mibevio;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import com.philips.sleepmapper.root.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BluetoothSetupNavigator extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public BluetoothSetupNavigator(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Bundle bundle = new Bundle();
        SelroFenDetailFragment fragment = this.fragment;
        int i = SelroFenDetailFragment.DEFAULT_CODE;
        // Bundle.putString accepts null, so a missing serial number is passed on as null and does
        // not fail here.
        bundle.putString("_bundle_key_serial_number", fragment.getSerialNumber());
        NavHostFragment.findNavController(this.fragment).navigate(R.id.bluetoothsetup_nav, bundle);
        return Unit.INSTANCE;
    }
}

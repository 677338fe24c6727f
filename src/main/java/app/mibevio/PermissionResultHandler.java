/*
 * Acts on a permission check result for the detail fragment. If permission is granted, it loads
 * the device by serial number. If permission is denied, it navigates to the Bluetooth failure
 * screen with code 2001.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public PermissionResultHandler(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // A null result throws on unboxing.
        if (((Boolean) obj).booleanValue()) {
            SelroFenDetailFragment.loadDeviceBySerial(this.fragment);
        } else {
            SelroFenDetailFragment.navigateToBluetoothFailure(this.fragment, 2001);
        }
        return Unit.INSTANCE;
    }
}

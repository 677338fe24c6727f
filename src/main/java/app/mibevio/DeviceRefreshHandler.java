/*
 * Reloads the device on the detail fragment by its serial number whenever it is invoked, ignoring
 * the argument. All the work is done by the fragment's static helper.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceRefreshHandler extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public DeviceRefreshHandler(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        SelroFenDetailFragment.loadDeviceBySerial(this.fragment);
        return Unit.INSTANCE;
    }
}

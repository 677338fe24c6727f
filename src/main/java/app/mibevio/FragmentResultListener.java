/*
 * Receives a fragment result for the detail fragment. The bundle's boolean flag is stored on the
 * fragment as pendingDismiss, and when it is true Bluetooth permissions are requested. The request
 * key is checked for null but otherwise unused.
 */
package app.mibevio;

import android.os.Bundle;

import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentResultListener extends Lambda implements Function2 {

    public final SelroFenDetailFragment fragment;

    public FragmentResultListener(SelroFenDetailFragment selroFenDetailFragment) {
        super(2);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter((String) obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getBoolean returns false when the key is absent, which clears the flag and skips the
        // permission request.
        this.fragment.pendingDismiss = bundle.getBoolean("_arg_key");
        SelroFenDetailFragment fragment = this.fragment;
        if (fragment.pendingDismiss) {
            SelroFenDetailFragment.requestBluetoothPermissions(fragment);
        }
        return Unit.INSTANCE;
    }
}

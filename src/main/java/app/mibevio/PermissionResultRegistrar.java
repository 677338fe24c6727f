/*
 * Runs the activity's permission check for the detail fragment and hands the outcome to a new
 * PermissionResultHandler, which then loads the device or shows the failure screen. The argument
 * this handler receives is ignored.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultRegistrar extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public PermissionResultRegistrar(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        this.fragment.getAppMainActivity().getPermissionManager().checkPermissions(new PermissionResultHandler(this.fragment));
        return Unit.INSTANCE;
    }
}

/*
 * Shows a fragment message from the string resource SYNC_RUNNING_FOR_ANOTHER_DEVICE_TYPE, whatever
 * argument it receives. The message goes through the static BaseFragment helper.
 */
package app.mibevio;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import com.philips.sleepmapper.root.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncAnotherDeviceHandler extends Lambda implements Function1 {

    public final SelroFenDetailFragment fragment;

    public SyncAnotherDeviceHandler(SelroFenDetailFragment selroFenDetailFragment) {
        super(1);
        this.fragment = selroFenDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        BaseFragment.showMessage(this.fragment, R.string.SYNC_RUNNING_FOR_ANOTHER_DEVICE_TYPE, null, 2, null);
        return Unit.INSTANCE;
    }
}

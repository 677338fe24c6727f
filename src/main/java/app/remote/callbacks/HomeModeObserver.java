/*
 * Sets the mode toggle from a status code and shows a generic error for one specific code. The
 * toggle is unchecked only for status 0. The binding must be assigned, or the observer throws.
 */
package app.remote.callbacks;

import app.databinding.RemoteControlBindingBase;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class HomeModeObserver extends Lambda implements Function1 {
    public final RemoteControlHomeFragment fragment;

    public HomeModeObserver(RemoteControlHomeFragment remoteControlHomeFragment) {
        super(1);
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Integer status = (Integer) obj;
        RemoteControlBindingBase remoteControlBinding = this.fragment.binding;
        if (remoteControlBinding != null) {
            // The toggle is unchecked only when the status is exactly 0. Null or any other value
            // checks it; for example, 0 unchecks it, while 5 or null checks it.
            boolean off = true;
            if (status == null || status.intValue() != 0) {
                off = false;
            }
            remoteControlBinding.includedLayout.modeToggle.setChecked(!off);
            // Status 1001 also shows the generic error. The toggle has already been checked by the
            // step above.
            if (status != null && status.intValue() == 1001) {
                RemoteControlHomeFragment remoteControlHomeFragment = this.fragment;
                RemoteViewUtils.showStringMessage(remoteControlHomeFragment, R.string.REMOTE_GENERIC_ERROR,
                        "getString(R.string.REMOTE_GENERIC_ERROR)", remoteControlHomeFragment);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}

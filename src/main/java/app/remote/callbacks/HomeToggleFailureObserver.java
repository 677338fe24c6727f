package app.remote.callbacks;

import app.databinding.RemoteControlBindingBase;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * On false, shows the generic error and resets the mode toggle from whether the remote is
 * connected. True or null leaves everything unchanged.
 */
public final class HomeToggleFailureObserver extends Lambda implements Function1 {
    public final RemoteControlHomeFragment fragment;

    public HomeToggleFailureObserver(RemoteControlHomeFragment remoteControlHomeFragment) {
        super(1);
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Null is not equal to false here, so a null value skips both the message and the reset.
        if (Intrinsics.areEqual((Boolean) obj, Boolean.FALSE)) {
            RemoteControlHomeFragment remoteControlHomeFragment = this.fragment;
            RemoteViewUtils.showStringMessage(remoteControlHomeFragment, R.string.REMOTE_GENERIC_ERROR,
                    "getString(R.string.REMOTE_GENERIC_ERROR)", remoteControlHomeFragment);
            RemoteControlBindingBase remoteControlBinding = this.fragment.binding;
            if (remoteControlBinding != null) {
                // The toggle ends up checked when the remote is not connected and unchecked when
                // it is.
                remoteControlBinding.includedLayout.modeToggle.setChecked(!this.fragment.getViewModel().isRemoteConnected());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}

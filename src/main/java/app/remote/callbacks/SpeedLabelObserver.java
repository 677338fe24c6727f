package app.remote.callbacks;

import app.databinding.RemoteControlBindingBase;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * Updates the humidifier area of the home screen from a label. It refreshes the included layout's
 * bindings and, for a non-null label, shows the label in the humidifier text. It then moves the
 * humidifier seek bar to the value that the view model's findMaskResistance returns for that
 * label. A binding that is unassigned at any of these reads throws.
 */
public final class SpeedLabelObserver extends Lambda implements Function1 {
    public final RemoteControlHomeFragment fragment;

    public SpeedLabelObserver(RemoteControlHomeFragment remoteControlHomeFragment) {
        super(1);
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String label = (String) obj;
        RemoteControlBindingBase remoteControlBinding = this.fragment.binding;
        if (remoteControlBinding != null) {
            // This refresh happens even for a null label, which changes nothing else.
            remoteControlBinding.includedLayout.invalidateAll();
            if (label != null) {
                RemoteControlBindingBase remoteControlBinding2 = this.fragment.binding;
                if (remoteControlBinding2 != null) {
                    // The text is set before the seek bar so that both reflect the same label.
                    remoteControlBinding2.includedLayout.humidifierText.setText(label);
                    RemoteControlHomeFragment remoteControlHomeFragment = this.fragment;
                    RemoteControlBindingBase remoteControlBinding3 = remoteControlHomeFragment.binding;
                    if (remoteControlBinding3 != null) {
                        // The seek bar position depends only on the view model's lookup for this
                        // label text.
                        remoteControlBinding3.includedLayout.humidifierSeekBar.setProgress(remoteControlHomeFragment.getViewModel().findMaskResistance(label));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}

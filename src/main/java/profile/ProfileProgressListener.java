package profile;

import com.philips.dreammapper.profile.view.ProfileFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

/**
 * Shows or hides the profile progress indicator from a Boolean.
 */
public final class ProfileProgressListener extends Lambda implements Function1 {
    public final ProfileFragment profileFragment;

    public ProfileProgressListener(ProfileFragment profileFragment) {
        super(1);
        this.profileFragment = profileFragment;
    }

    @Override // functions.Function1
    public Object invoke(Object it) {
        // A null value throws here before the cast.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // true shows the spinner and blocks touches on the main activity; false hides it and
        // enables touches again.
        if (((Boolean) it).booleanValue()) {
            ProgressBar progressBar = this.profileFragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.showAndBlockTouches(progressBar, this.profileFragment.getAppMainActivity());
        } else {
            ProgressBar progressBar2 = this.profileFragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressCircular");
            ViewUtils.hideAndEnableTouches(progressBar2, this.profileFragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }
}

package profile;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.profile.view.ProfileFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Reacts to an Integer result code.
 */
public final class ProfileResultListener extends Lambda implements Function1 {
    public final ProfileFragment profileFragment;

    public ProfileResultListener(ProfileFragment profileFragment) {
        super(1);
        this.profileFragment = profileFragment;
    }

    @Override // functions.Function1
    public Object invoke(Object it) {
        Integer num = (Integer) it;
        // Only 200 is handled, passing -1 on; null and every other code are ignored.
        if (num != null && num.intValue() == 200) {
            BaseFragment baseFragment = this.profileFragment;
            baseFragment.handleResultCode(-1);
        }
        return Unit.INSTANCE;
    }
}

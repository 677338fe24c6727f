package profile;

import app.consent.OtherErrorState;
import app.consent.UiState;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.profile.view.ProfileFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Shows an error for the given UI state.
 */
public final class ProfileResultHandler extends Lambda implements Function1 {
    public final ProfileFragment profileFragment;

    public ProfileResultHandler(ProfileFragment profileFragment) {
        super(1);
        this.profileFragment = profileFragment;
    }

    @Override // functions.Function1
    public Object invoke(Object it) {
        UiState uiState = (UiState) it;
        // OtherErrorState shows its own error code; any other state, null included, shows the
        // generic error.
        if (uiState instanceof OtherErrorState) {
            BaseFragment.showError(this.profileFragment, ((OtherErrorState) uiState).errorCode, null, 2, null);
        } else {
            BaseFragment.showGenericError(this.profileFragment, 0, null, 3, null);
        }
        return Unit.INSTANCE;
    }
}

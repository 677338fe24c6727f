/*
 * Callback on the provider-validation screen that takes the patient-link response. It asks the
 * view model to validate the fragment's stored OTP code against the response's app patient id.
 */
package account;

import com.philips.dreammapper.account.view.ValidateProviderFragment;
import com.philips.respironics.account.linkage.UserInfoForDMCOResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PatientLinkHandler extends Lambda implements Function1 {
    public final ValidateProviderFragment fragment;

    public PatientLinkHandler(ValidateProviderFragment validateProviderFragment) {
        super(1);
        this.fragment = validateProviderFragment;
    }

    @Override
    public Object invoke(Object value) {
        UserInfoForDMCOResponse response = (UserInfoForDMCOResponse) value;
        // otpCode is read when the response arrives, so it must already hold the entered code by
        // then.
        fragment.getViewModel().validatePin(fragment.otpCode, response.getCoAppPatientID());
        return Unit.INSTANCE;
    }
}

package forgotpassword;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Observer of the new-password screen's typed password: each value is checked against the
 * password rules (ForgotPasswordViewModel.validatePassword), whose states drive the submit button.
 */
public final class NewPasswordHandler extends Lambda implements Function1 {
    public final ForgotPasswordViewModel viewModel;

    public NewPasswordHandler(ForgotPasswordViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        String password = (String) obj;
        Intrinsics.checkNotNullExpressionValue(password, "it");
        this.viewModel.validatePassword(password);
        return Unit.INSTANCE;
    }
}

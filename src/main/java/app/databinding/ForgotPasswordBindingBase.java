/*
 * Abstract base for the forgot-password email screen's binding. It stores the change-phone and
 * submit buttons, the email field and its validation layout, the toolbar include and the spinner,
 * then exposes each of these again under a second field name. The view model and listener are
 * variables that subclasses assign through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;

import forgotpassword.ForgotPasswordUser;

public abstract class ForgotPasswordBindingBase extends ViewDataBinding {
    /**
     * Both start null until a subclass setter assigns them.
     */
    public ForgotPasswordViewModel viewModel;
    public ForgotPasswordUser listener;
    public final Button changePhoneButton;
    public final Button submitButton;
    public final InputValidationLayout emailInputLayout;
    public final ValidationEditText emailInput;
    public final ToolbarBinding includedLayout;
    public final ProgressBar progressBar;
    /** The names the email screen reads these views by: the cancel button (btnCancelButton), the toolbar include, the email field, the submit button, the spinner. */
    public final Button backButton;
    public final ToolbarBinding includeCreatePassword;
    public final ValidationEditText fieldEmail;
    public final Button btnSubmitForgotPwd;
    public final ProgressBar progressCircular;

    public ForgotPasswordBindingBase(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout parent, Button changePhoneButton, Button submitButton,
                                     InputValidationLayout emailInputLayout, ValidationEditText emailInput,
                                     Label label, ToolbarBinding includedLayout, ProgressBar progressBar,
                                     Label tvConfirmation) {
        super(bindingComponent, root, localFieldCount);
        this.changePhoneButton = changePhoneButton;
        this.submitButton = submitButton;
        this.emailInputLayout = emailInputLayout;
        this.emailInput = emailInput;
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
        // Each second name gets the same constructor argument as its first name. Since the fields
        // are final and set once, both names always refer to one view object, and nothing is
        // copied.
        this.backButton = changePhoneButton;
        this.includeCreatePassword = includedLayout;
        this.fieldEmail = emailInput;
        this.btnSubmitForgotPwd = submitButton;
        this.progressCircular = progressBar;
    }

    public abstract void setViewModel(ForgotPasswordViewModel item);

    public abstract void setListener(ForgotPasswordUser item);
}

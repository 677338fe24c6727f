/*
 * Abstract binding base for the registration form. It keeps final references to the form's views
 * and included bindings, and three model fields that the concrete binding sets through the
 * abstract setters. The constructor maps parameters to fields by position, not by name. Four extra
 * fields are aliases, so two names reach the same view or include.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.registration.model.PasswordFieldModel;
import app.registration.model.RegistrationFormModel;
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;

public abstract class RegisterFormBindingBase extends ViewDataBinding {

    public RegisterViewModel mViewModel;

    public RegistrationFormModel mRegistrationForm;

    public PasswordFieldModel mFormState;

    public final Button continueButton;

    public final InputValidationLayout emailField;

    public final ValidationEditText emailAddress;

    public final EditText password;

    public final ToolbarBinding toolbar;

    public final InfoCardBaseBinding registerCard;

    public final ProgressBar progressBar;

    public final Label topLabel;
    /** The views under the names the binding implementation reads (RegisterFormBinding): the confirm field, the button, the label, the password rules include. */
    public final ValidationEditText passwordField;
    public final Button submitButton;
    public final Label tvPwdVerification;
    public final InfoCardBaseBinding includeCreatePassword;

    /**
     * Parameter names do not match what they carry. For example, the ToolbarBinding arrives as
     * root and the ProgressBar as registerCard.
     */
    public RegisterFormBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, Button continueButton, InputValidationLayout emailField,
            ValidationEditText emailAddress, EditText password, ToolbarBinding root,
            InfoCardBaseBinding password_text, ProgressBar registerCard, ScrollView progressCircular,
            Label footerLabel, Label registerCard1, Label toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.emailField = emailField;
        this.emailAddress = emailAddress;
        this.password = password;
        // The toolbar include binding comes from the parameter named root, and the registerCard
        // include from the one named password_text.
        this.toolbar = (ToolbarBinding) root;
        this.registerCard = (InfoCardBaseBinding) password_text;
        // The progress bar is the parameter named registerCard, and topLabel is the Label named
        // registerCard1.
        this.progressBar = registerCard;
        this.topLabel = (Label) registerCard1;
        // passwordField and emailAddress hold the same ValidationEditText, and submitButton the
        // same Button as continueButton, so code using either name acts on one view.
        this.passwordField = emailAddress;
        this.submitButton = continueButton;
        // These copy fields assigned above, so they must stay after the assignments they read.
        this.tvPwdVerification = this.topLabel;
        this.includeCreatePassword = this.registerCard;
    }

    public abstract void setRegistrationForm(RegistrationFormModel registrationForm);

    public abstract void setFormState(PasswordFieldModel formState);

    public abstract void setViewModel(RegisterViewModel viewModel);
}

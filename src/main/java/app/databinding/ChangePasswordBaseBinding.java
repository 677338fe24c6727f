/*
 * Abstract data-binding base for the change-password screen. A generated subclass looks up the
 * layout's views and passes them to the constructor, which stores nine of them, each under two
 * public final fields. The two mutable fields, viewModel and passwordFieldModel, are left for the
 * subclass to fill. The three abstract setters are its hooks for receiving the view model, a
 * callback and the field model, and any rebinding they trigger is up to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.changepassword.ChangePasswordModel;
import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import app.registration.model.PasswordFieldModel;

public abstract class ChangePasswordBaseBinding extends ViewDataBinding {

    public final Button submitButton;
    public final InputValidationLayout currentPasswordLayout;
    public final EditText passwordInput;
    public final ValidationEditText newPasswordInput;
    public final ValidationEditText confirmPasswordInput;
    public final ToolbarBinding includeToolbarChangePassword;
    public final InfoCardBaseBinding progressBinding;
    public final InputValidationLayout newPasswordLayout;
    public final ProgressBar progressBar;
    /** The names the screen's handlers read these views by (the same views as above). */
    public final InputValidationLayout confirmPwdInputLayout;
    public final InputValidationLayout oldPwdInputLayout;
    public final ProgressBar progressCircular;
    public final ToolbarBinding toolbarBinding;
    public final InfoCardBaseBinding infoCard;
    public final Button btnChangePwd;
    public final EditText oldPwdEditText;
    public final ValidationEditText newPwdEditText;
    public final ValidationEditText confirmPwdEditText;

    /**
     * Public and non-final; nothing in this class assigns it, so it stays null until a subclass
     * setter or a caller sets it.
     */
    public ChangePasswordViewModel viewModel;
    public PasswordFieldModel passwordFieldModel;


    /**
     * Passes component, root and localFieldCount to ViewDataBinding unchanged. No view argument is
     * checked or inspected, so a null one just leaves its two fields null.
     */
    public ChangePasswordBaseBinding(Object component, View root, int localFieldCount,
                                     Button submitButton, InputValidationLayout currentPasswordLayout,
                                     EditText passwordInput, ValidationEditText newpass,
                                     ValidationEditText confirpassword,
                                     ToolbarBinding toolbarBinding, InfoCardBaseBinding progressbinding,
                                     InputValidationLayout newPasswordLayout, ProgressBar progressCircular,
                                     ScrollView scrollableContent, Label passwordDescription,
                                     Label changePasswordLabel) {
        super(component, root, localFieldCount);

        this.submitButton = submitButton;
        this.currentPasswordLayout = currentPasswordLayout;
        this.passwordInput = passwordInput;
        this.newPasswordInput = newpass;
        this.confirmPasswordInput = confirpassword;
        this.includeToolbarChangePassword = toolbarBinding;
        this.progressBinding = progressbinding;
        this.newPasswordLayout = newPasswordLayout;
        this.progressBar = progressCircular;
        // The layout's confirm_pwd_input_layout and old_pwd_input_layout (see ChangePasswordBinding).
        this.confirmPwdInputLayout = currentPasswordLayout;
        this.oldPwdInputLayout = newPasswordLayout;
        this.progressCircular = progressCircular;
        this.toolbarBinding = toolbarBinding;
        this.infoCard = progressbinding;
        this.btnChangePwd = submitButton;
        this.oldPwdEditText = passwordInput;
        this.newPwdEditText = newpass;
        this.confirmPwdEditText = confirpassword;

    }


    /**
     * Abstract, so each concrete binding decides how the model is stored and whether setting it
     * schedules a rebind.
     */
    public abstract void setViewModel(ChangePasswordViewModel Viewmodel);

    /**
     * Takes the screen's ChangePasswordModel; this class keeps no field for it, so storing it is
     * the subclass's job.
     */
    public abstract void setCallback(ChangePasswordModel callback);

    public abstract void setPasswordFieldModel(PasswordFieldModel passwordFieldModel);

}

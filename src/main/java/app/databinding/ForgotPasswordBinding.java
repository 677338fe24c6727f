/*
 * Abstract data binding for the forgot-password layout. It holds the form's buttons, inputs,
 * progress bar, header label and toolbar, plus a second set of fields that name the same views.
 * Subclasses supply setViewModel and setState. The view model sits in mViewModel, and getState
 * reads the form through it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;

import forgotpassword.ForgotPasswordUser;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    public final com.philips.platform.uid.view.widget.Button primaryButton;
    public final com.philips.platform.uid.view.widget.Button secondaryButton;
    public final com.philips.platform.uid.view.widget.ValidationEditText emailInput;
    public final com.philips.platform.uid.view.widget.InputValidationLayout emailLayout;
    public final com.philips.platform.uid.view.widget.ValidationEditText passwordInput;
    public final com.philips.platform.uid.view.widget.InputValidationLayout passwordLayout;
    public final com.philips.platform.uid.view.widget.ProgressBar progressBar;
    public final com.philips.platform.uid.view.widget.Label headerLabel;
    public final ToolbarBinding includedToolbar;
    /**
     * Nothing in this class assigns this field. It stays null until set from outside or by a
     * subclass, and until then getState returns null.
     */
    public ForgotPasswordViewModel mViewModel;
    /** The views under the layout's own names (username_input_layout, passcode_input_layout, progress_circular, include_create_password). */
    public final com.philips.platform.uid.view.widget.InputValidationLayout usernameInputLayout;
    public final com.philips.platform.uid.view.widget.InputValidationLayout passcodeInputLayout;
    public final com.philips.platform.uid.view.widget.ProgressBar progressCircular;
    public final ToolbarBinding includeCreatePassword;
    /** The user name (email) and passcode fields under the names the binding implementation reads (ForgotPasswordBindingImpl). */
    public final com.philips.platform.uid.view.widget.ValidationEditText enterEmailText;
    public final com.philips.platform.uid.view.widget.ValidationEditText passcodeInput;

    public ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearLayout
        , com.philips.platform.uid.view.widget.Button primaryButton
        , com.philips.platform.uid.view.widget.Button secondaryButton
        , com.philips.platform.uid.view.widget.ValidationEditText emailInput
        , com.philips.platform.uid.view.widget.Label noteLabel
        , ToolbarBinding includedToolbar
        , com.philips.platform.uid.view.widget.InputValidationLayout emailLayout
        , com.philips.platform.uid.view.widget.ProgressBar progressBar
        , com.philips.platform.uid.view.widget.Label titleLabel
        , com.philips.platform.uid.view.widget.Label headerLabel
        , com.philips.platform.uid.view.widget.ValidationEditText passwordInput
        , com.philips.platform.uid.view.widget.InputValidationLayout passwordLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.headerLabel = headerLabel;
        this.includedToolbar = includedToolbar;
        // The aliases share objects with the fields above instead of holding other views.
        // usernameInputLayout is passwordLayout, passcodeInputLayout is emailLayout,
        // progressCircular is progressBar and includeCreatePassword is includedToolbar, so a
        // change made through either name shows on both.
        this.usernameInputLayout = passwordLayout;
        this.passcodeInputLayout = emailLayout;
        this.progressCircular = progressBar;
        this.includeCreatePassword = includedToolbar;
        // Likewise, enterEmailText is the view passed as passwordInput and passcodeInput is the
        // one passed as emailInput. Changing the constructor's argument order moves both names
        // together.
        this.enterEmailText = passwordInput;
        this.passcodeInput = emailInput;
    }
    /** Read back by Kotlin screens that set it (binding.viewModel = ...). */
    public ForgotPasswordViewModel getViewModel() {
        return mViewModel;
    }

    /** The form bound, the view model's (binding.state = ...). */
    public forgotpassword.ForgotPasswordUser getState() {
        // Asks the view model on every call, so the result follows whatever form it currently
        // holds. With no view model the result is null, not an exception.
        return mViewModel == null ? null : mViewModel.getState();
    }

    /**
     * Subclasses decide how a new view model or form is stored and when the views are rebound.
     */
    public abstract void setViewModel(ForgotPasswordViewModel viewModel);
    public abstract void setState(ForgotPasswordUser state);

}

/*
 * Abstract base for the login layout's binding. It keeps the create-account, forgot-credentials
 * and login buttons, the two input fields, their validation layouts and the spinner. The view
 * model is assigned through the abstract setViewModel, and the static inflate builds the concrete
 * binding for fragment_login.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.login.viewmodel.LoginViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;

public abstract class LoginBindingBase extends ViewDataBinding {

    public final Button btnCreateAccount;
    public final Button btnForgotUsernamePassword;
    public final AppCompatButton loginButton;
    public final ValidationEditText usernameInput;
    public final ValidationEditText passwordInput;
    public final InputValidationLayout usernameInputLayout;
    public final ProgressBar progressBar;
    public final InputValidationLayout passwordInputLayout;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts null. LoginBinding's executeBindings and click handler treat a null model as nothing
     * to read or run.
     */
    public LoginViewModel viewModel;

    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount,
                            Button btnCreateAccount, Button btnForgotUsernamePassword, AppCompatButton loginButton, Label dmTitle,
                            ValidationEditText usernameInput, ValidationEditText passwordInput, AppCompatImageView imgShieldIcon, InputValidationLayout passwordInputLayout,
                            ProgressBar progressBar, InputValidationLayout usernameInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnCreateAccount = btnCreateAccount;
        this.btnForgotUsernamePassword = btnForgotUsernamePassword;
        this.loginButton = loginButton;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.usernameInputLayout = usernameInputLayout;
        this.progressBar = progressBar;
        this.passwordInputLayout = passwordInputLayout;
    }

    public abstract void setViewModel(LoginViewModel item);

    /** Inflates fragment_login with the default binding component (LoginBinding through the mapper). */
    public static LoginBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies the layout parameters.
        return (LoginBindingBase) ViewDataBinding.inflateInternal(inflater, com.philips.sleepmapper.root.R.layout.fragment_login, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}

/*
 * Base binding for a password entry screen. It keeps the password field, login and cancel buttons,
 * progress bar and included ToolbarBinding as final fields, taken from the views its subclass
 * maps.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PasswordInputBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.philips.platform.uid.view.widget.Button cancelButton;
    @NonNull
    public final ToolbarBinding includedValidation;
    @NonNull
    public final com.philips.platform.uid.view.widget.Button loginButton;
    @NonNull
    public final com.philips.platform.uid.view.widget.ProgressBar progressBar;
    @NonNull
    public final com.philips.platform.uid.view.widget.ValidationEditText passwordInput;
    public final static int NO_ID = 0;
    /**
     * Views arrive in layout order, not field order; backButton, closeButton and textInputLabel
     * share the Label type, and loginButton and cancelButton share Button, so a reordered call
     * still compiles but binds the wrong views.
     */
    public PasswordInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout inputLayout
        , com.philips.platform.uid.view.widget.Label backButton
        , com.philips.platform.uid.view.widget.Label closeButton
        , com.philips.platform.uid.view.widget.Label textInputLabel
        , com.philips.platform.uid.view.widget.ValidationEditText passwordInput
        , ToolbarBinding includedValidation
        , com.philips.platform.uid.view.widget.Button loginButton
        , com.philips.platform.uid.view.widget.ProgressBar progressBar
        , com.philips.platform.uid.view.widget.Button cancelButton
    ) {
        // The base class is set up first, and only then are the kept views assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.includedValidation = includedValidation;
        this.loginButton = loginButton;
        this.progressBar = progressBar;
        this.passwordInput = passwordInput;
    }
}

/*
 * Base binding for the login options screen that exposes the two forgot-credential buttons, the
 * passcode button and the included toolbar binding as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LoginOptionsBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.philips.platform.uid.view.widget.Button forgotPasswordButton;
    @NonNull
    public final com.philips.platform.uid.view.widget.Button forgotUsernameButton;
    /**
     * Holds the included layout's ToolbarBinding, which LoginOptionsBinding builds from slot 1 and
     * may pass as null when that view is absent.
     */
    @NonNull
    public final ToolbarBinding passwordValidationMsg;
    @NonNull
    public final com.philips.platform.uid.view.widget.Button passcodeButton;
    public final static int NO_ID = 0;
    /**
     * Arguments are positional and several share the Button type, so swapping forgotPasswordButton
     * and forgotUsernameButton in a call compiles but wires the wrong buttons.
     */
    public LoginOptionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.philips.platform.uid.view.widget.Label chooseLabel
        , com.philips.platform.uid.view.widget.Button forgotPasswordButton
        , com.philips.platform.uid.view.widget.Button forgotUsernameButton
        , ToolbarBinding passwordValidationMsg
        , com.philips.platform.uid.view.widget.Button passcodeButton
    ) {
        // The base class is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.forgotPasswordButton = forgotPasswordButton;
        this.forgotUsernameButton = forgotUsernameButton;
        this.passwordValidationMsg = passwordValidationMsg;
        this.passcodeButton = passcodeButton;
    }
}

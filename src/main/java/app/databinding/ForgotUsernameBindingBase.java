/*
 * Base for the forgot-username form binding. It holds the input layout and its validating edit
 * text, and exposes a view model field for subclasses to handle through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ValidationEditText;

public abstract class ForgotUsernameBindingBase extends ViewDataBinding {
    public ForgotUsernameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @Nullable Label descriptionForgotUsernameTitleLabel
        , @NonNull ValidationEditText editText
        , @NonNull InputValidationLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }
    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public ForgotUsernameViewModel viewModel;
    @NonNull
    public final ValidationEditText editText;
    @NonNull
    public final InputValidationLayout inputLayout;

    /**
     * Accepts null. How the model is stored and applied is left to the subclass.
     */
    public abstract void setViewModel(@Nullable ForgotUsernameViewModel viewModel);

}

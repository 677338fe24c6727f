/*
 * Keeps the two button references and the view model slot of a two-button layout binding. A
 * subclass such as SubmitCancelButtonBinding maps the views, calls this constructor and implements
 * setViewModel to store the model and request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel;

public abstract class SubmitCancelButtonBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Stays null until a subclass stores a model through setViewModel.
     */
    public ForgotUsernameViewModel mViewModel;
    @NonNull
    public final com.philips.platform.uid.view.widget.Button primaryButton;
    @NonNull
    public final com.philips.platform.uid.view.widget.Button secondaryButton;
    /**
     * SubmitCancelButtonBinding passes 0 local fields, its slot-2 button (the cancel id) as
     * primaryButton and its tag-found slot-1 button as secondaryButton.
     */
    public SubmitCancelButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.philips.platform.uid.view.widget.Button primaryButton
        , com.philips.platform.uid.view.widget.Button secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    /**
     * Accepts null, per the annotation.
     */
    public abstract void setViewModel(@Nullable ForgotUsernameViewModel viewModel);
}

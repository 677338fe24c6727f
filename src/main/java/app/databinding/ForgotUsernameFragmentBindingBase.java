/*
 * Abstract base holding the forgot-username screen's two included bindings, toolbar binding and
 * progress bar, each fixed in the constructor, plus a mutable view model field. Subclasses
 * implement setViewModel, which stores the model in viewModel for their binding pass to hand on.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel;
import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class ForgotUsernameFragmentBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ForgotUsernameBindingBase headerBinding;
    public final SubmitCancelButtonBindingBase fieldsBinding;
    public final ToolbarBinding toolbarBinding;
    public final ProgressBar progressBar;

    /**
     * Not final: written by the subclass's setViewModel and read at the start of each
     * executeBindings pass.
     */
    public ForgotUsernameViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ForgotUsernameFragmentBindingBase(Object _bindingComponent, View root, int _localFieldCount
        , ForgotUsernameBindingBase headerBinding, SubmitCancelButtonBindingBase fieldsBinding, ToolbarBinding toolbarBinding
        , ProgressBar progressBar) {
        super(_bindingComponent, root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.fieldsBinding = fieldsBinding;
        this.toolbarBinding = toolbarBinding;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(ForgotUsernameViewModel viewModel);
}

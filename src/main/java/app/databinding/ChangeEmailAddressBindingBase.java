/*
 * Abstract binding for the change-email screen. A concrete subclass finds the views and passes
 * them to the constructor, which keeps them in public final fields. Screen code then reaches the
 * save button, email input, validation layout, toolbar binding and progress bar directly, and gets
 * the view model through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;

public abstract class ChangeEmailAddressBindingBase extends ViewDataBinding {

    public ChangeEmailViewModel viewModel;

    /**
     * Arguments must arrive in this exact order. super runs first, giving ViewDataBinding the
     * component, the root view and the number of observed local fields.
     */
    public ChangeEmailAddressBindingBase(Object component, View root, int localFieldCount, Button button, ConstraintLayout constraintLayout, ValidationEditText validationEditText, ToolbarBinding toolbarBinding, Label label, InputValidationLayout inputValidationLayout, ProgressBar progressBar) {
        super(component, root, localFieldCount);
        this.saveButton = button;
        this.container = constraintLayout;
        this.emailInput = validationEditText;
        this.toolbar = toolbarBinding;
        this.validationLayout = inputValidationLayout;
        this.progressBar = progressBar;
    }

    public final Button saveButton;

    public final ConstraintLayout container;

    public final ValidationEditText emailInput;

    public final ToolbarBinding toolbar;

    public final InputValidationLayout validationLayout;

    public final ProgressBar progressBar;

    /**
     * This has no body here, so each concrete binding decides how the model is stored and bound.
     */
    public abstract void setViewModel(ChangeEmailViewModel changeEmailViewModel);
}

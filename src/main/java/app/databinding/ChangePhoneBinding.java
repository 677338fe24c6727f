/*
 * Abstract binding for the change-phone screen. The constructor keeps the submit button, the
 * container, the phone input, the included toolbar binding, the input layout and the progress bar
 * as public fields; the label argument is accepted but not stored. Applying a
 * ChangePhoneNumberViewModel is left to the implementer of setViewModel, and nothing in this class
 * assigns the viewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;

public abstract class ChangePhoneBinding extends ViewDataBinding {

    public final Button submitButton;
    public final ConstraintLayout container;
    public final ValidationEditText phoneInput;

    public final ToolbarBinding toolbar;
    public final InputValidationLayout inputLayout;

    public final ProgressBar progressBar;

    public ChangePhoneNumberViewModel viewModel;

    /**
     * Arguments are stored by position; two views of the same type passed in swapped order would
     * compile but be wired to the wrong fields.
     */
    public ChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.philips.platform.uid.view.widget.Button submitButton
        , ConstraintLayout container
        , com.philips.platform.uid.view.widget.ValidationEditText phoneInput
        , ToolbarBinding toolbar
        , Label label
        , InputValidationLayout inputLayout
        , com.philips.platform.uid.view.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.container = container;
        this.phoneInput = phoneInput;

        this.toolbar = toolbar;
        this.inputLayout = inputLayout;

        this.progressBar = progressBar;
    }

    public abstract void setViewModel(ChangePhoneNumberViewModel viewModel);

}

/*
 * Declares an abstract data binding that keeps references to two Buttons, a ValidationEditText
 * with its InputValidationLayout, a ProgressBar and an included ToolbarBinding, plus a mutable
 * view-model field that subclasses handle through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;

public abstract class DeviceFriendlyNameBinding extends ViewDataBinding {

    /**
     * The constructor does not assign this field, so it stays null until a subclass sets it.
     */
    public DeviceFriendlyNameViewModel mViewModel;

    public final Button applyButton;

    public final InputValidationLayout deviceNameLayout;

    public final ValidationEditText deviceNameEditText;

    public final ToolbarBinding footerBar;

    public final ProgressBar progressBar;

    public final Button cancelButton;

    public DeviceFriendlyNameBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button applyButton, InputValidationLayout deviceNameLayout,
            ValidationEditText deviceNameEditText, ToolbarBinding header, ProgressBar cancelButton,
            Button titleLabel, Label cancelButton1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.deviceNameLayout = deviceNameLayout;
        this.deviceNameEditText = deviceNameEditText;
        // Parameter names do not line up with fields: header fills footerBar, the ProgressBar
        // cancelButton fills progressBar, the Button titleLabel fills cancelButton, and the Label
        // cancelButton1 is not stored.
        this.footerBar = (ToolbarBinding) header;
        this.progressBar = cancelButton;
        this.cancelButton = (Button) titleLabel;
    }

    public abstract void setViewModel(DeviceFriendlyNameViewModel viewModel);
}

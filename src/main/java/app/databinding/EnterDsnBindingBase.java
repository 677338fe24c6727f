/*
 * Abstract data binding base for the device entry screen. It keeps final references to a submit
 * button, an email field and its validation layout, an included image-label binding, a toolbar
 * binding and a progress bar. A subclass builds these from its bindings array, calls this
 * constructor once, and implements setViewModel and setState. Unlike the view references,
 * viewModel and uiState are public and not final, so they can change after construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;

import therapy.SelroFenUiModel;

/**
 * Abstract base for the add-device layout; subclasses implement setViewModel and setState.
 */
public abstract class EnterDsnBindingBase extends ViewDataBinding {

    public final com.philips.platform.uid.view.widget.Button submitButton;
    public final com.philips.platform.uid.view.widget.ValidationEditText emailField;
    public final com.philips.platform.uid.view.widget.InputValidationLayout emailLayout;
    public final AbstractImageLabelBinding passwordInput;
    public final ToolbarBinding includedToolbar;
    public final com.philips.platform.uid.view.widget.ProgressBar progressBar;
    public AddDeviceViewModel viewModel;

    /**
     * Arguments follow the layout's view order, and _localFieldCount goes to the base unchanged;
     * two Label-free but same-typed view lists would still compile if reordered.
     */
    public EnterDsnBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.philips.platform.uid.view.widget.Button submitButton
        , com.philips.platform.uid.view.widget.ValidationEditText emailField
        , com.philips.platform.uid.view.widget.InputValidationLayout emailLayout
        , AbstractImageLabelBinding passwordInput
        , com.philips.platform.uid.view.widget.Label headerLabel
        , ToolbarBinding includedToolbar
        , com.philips.platform.uid.view.widget.ProgressBar progressBar
        , android.widget.ScrollView scrollView) {
        // ViewDataBinding must be initialised first. The view arguments are then stored exactly as
        // passed, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.includedToolbar = includedToolbar;
        this.progressBar = progressBar;
    }
    public abstract void setViewModel(AddDeviceViewModel viewModel);
    public static final int defaultIndex = 0;
    /**
     * This class never assigns it, so it stays null until a subclass or caller sets it.
     */
    public SelroFenUiModel uiState;
    public abstract void setState(SelroFenUiModel state);

}

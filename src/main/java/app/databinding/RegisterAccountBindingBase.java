/*
 * Declares the view and model holder for the account registration form. It holds the input fields,
 * their validation layouts, the register button, the progress bar, the scroll view and two nested
 * bindings. The constructor fills each final view field once, in parameter order. Subclasses
 * supply the three abstract setters that store the models. Four fields are second names for views
 * already held under another field, so each pair is one view object. None of the Label arguments
 * is kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;

import syvera.view.FormModel;
import app.registration.model.RegistrationFormModel;

/**
 * Abstract base for the registration form. The subclass supplies the three model setters and the
 * views in constructor order.
 */
public abstract class RegisterAccountBindingBase extends ViewDataBinding {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * callers read the field instead of an inlined 0.
     */
    public static final int DEFAULT_VALUE;
    /**
     * The field names do not match their types: mFormModel holds the RegisterHandler and
     * mValidationModel the RegisterFormModel. setFormModel and setValidationModel follow the same
     * pairing.
     */
    public RegisterViewModel mViewModel;
    public FormModel mFormModel;
    public RegistrationFormModel mValidationModel;
    public final AppCompatImageView appIcon;
    public final InputValidationLayout companyLayout;
    public final ValidationEditText companyInput;
    public final EditText countryInput;
    public final ValidationEditText confirmPasswordInput;
    public final ValidationEditText emailInput;
    public final ValidationEditText firstNameInput;
    public final ValidationEditText lastNameInput;
    public final ValidationEditText passwordInput;
    public final Button buttonRegister;
    public final InputValidationLayout confirmPasswordLayout;
    public final InputValidationLayout countryLayout;
    public final InputValidationLayout emailLayout;
    /**
     * A nested binding for an included layout. The same instance is also exposed as
     * checkboxBinding, so a change made through either field is seen through the other.
     */
    public final RegisterTermsBindingBase registerHeader;
    public final ToolbarBinding toolbar;
    public final InputValidationLayout nameLayout;
    public final InputValidationLayout passwordLayout;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    /** The create-account form's inputs under the names the binding implementation reads (RegisterAccountBinding). */
    public final ValidationEditText confirmEmailInput;
    public final ValidationEditText phoneInput;
    public final ValidationEditText dsnInput;
    public final RegisterTermsBindingBase checkboxBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * This class never writes mViewModel, mFormModel or mValidationModel itself, so they stay null
     * until a subclass setter stores them.
     */
    public abstract void setFormModel(FormModel formModel);

    public abstract void setValidationModel(RegistrationFormModel validationModel);

    public abstract void setViewModel(RegisterViewModel viewModel);

    /**
     * Twenty-three views follow localFieldCount. Many share a type (six ValidationEditText inputs,
     * six InputValidationLayout containers, four Label views), so two swapped arguments still
     * compile but bind the wrong view.
     */
    public RegisterAccountBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView appIcon, InputValidationLayout companyLayout, Label headerLabel, Label subtitleLabel, Label titleLabel, ValidationEditText companyInput, EditText countryInput, ValidationEditText confirmPasswordInput, ValidationEditText emailInput, ValidationEditText firstNameInput, ValidationEditText lastNameInput, ValidationEditText passwordInput, Label infoLabel, Button buttonRegister, InputValidationLayout confirmPasswordLayout, InputValidationLayout countryLayout, InputValidationLayout emailLayout, RegisterTermsBindingBase registerHeader, ToolbarBinding toolbar, InputValidationLayout nameLayout, InputValidationLayout passwordLayout, ProgressBar progressBar, ScrollView scrollView) {
        // headerLabel, subtitleLabel, titleLabel and infoLabel are accepted but not stored by this
        // class, so no field here refers to those four views.
        super(bindingComponent, root, localFieldCount);
        this.appIcon = appIcon;
        this.companyLayout = companyLayout;
        this.companyInput = companyInput;
        this.countryInput = countryInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.passwordInput = passwordInput;
        this.buttonRegister = buttonRegister;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.countryLayout = countryLayout;
        this.emailLayout = emailLayout;
        this.registerHeader = registerHeader;
        this.toolbar = toolbar;
        this.nameLayout = nameLayout;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        // confirmEmailInput is companyInput, phoneInput is passwordInput and dsnInput is
        // confirmPasswordInput, each pair the same view object. Text or an error set under one
        // name shows under the other. Swapping an argument above moves both names together.
        this.confirmEmailInput = companyInput;
        this.phoneInput = passwordInput;
        this.dsnInput = confirmPasswordInput;
        this.checkboxBinding = registerHeader;
    }
}

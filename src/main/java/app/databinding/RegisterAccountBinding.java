/*
 * Binds the registration form, keeping six text inputs and the observable string fields of a
 * RegistrationFormModel in step both ways, and passes a form model and a view model to an included
 * checkbox layout. Model to view: setters and onFieldChange raise dirty bits, and executeBindings
 * re-registers the affected observables and writes their text. View to model: six
 * InverseBindingListener fields, attached as text watchers on the first full pass, each copy one
 * input's text into one model field. Local fields 0 to 7 use bits 1 << n; the form model, view
 * model and full invalidation use 0x100, 0x200 and 0x400.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import syvera.view.FormModel;
import app.registration.model.RegistrationFormModel;

public class RegisterAccountBinding extends RegisterAccountBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Attached to confirmEmailInput. It copies that input's text into the model's confirmEmail
     * field and does nothing when the validation model or that field is null.
     */
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  Set field value on model class.
            String totalValue = TextViewBindingAdapter.getTextString(confirmEmailInput);
            // mValidationModel is read on each call, so a model set later is written to without
            // re-attaching the watcher.
            RegistrationFormModel oldValue = mValidationModel;
            boolean invalidOldChange = (oldValue != null);
            if (invalidOldChange) {
                ObservableField<String> ftOld = oldValue.confirmEmail;
                boolean invalidFtOld = (ftOld != null);
                if (invalidFtOld) {
                    // This set() reaches the binding as a change of local field 4, which raises
                    // 0x10 and a rebind that writes the same text back.
                    ftOld.set(totalValue);
                }
            }
        }
    };
    /**
     * Attached to dsnInput; copies its text into dsnNumber, with the same null checks.
     */
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  Set field value on model class.
            String totalValue = TextViewBindingAdapter.getTextString(dsnInput);
            RegistrationFormModel oldValue = mValidationModel;
            boolean invalidOldChange = (oldValue != null);
            if (invalidOldChange) {
                ObservableField<String> ftOld = oldValue.dsnNumber;
                boolean invalidFtOld = (ftOld != null);
                if (invalidFtOld) {
                    ftOld.set(totalValue);
                }
            }
        }
    };
    /**
     * Attached to emailInput; copies its text into email.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  Set field value on model class.
            String totalValue = TextViewBindingAdapter.getTextString(emailInput);
            RegistrationFormModel oldValue = mValidationModel;
            boolean invalidOldChange = (oldValue != null);
            if (invalidOldChange) {
                ObservableField<String> ftOld = oldValue.email;
                boolean invalidFtOld = (ftOld != null);
                if (invalidFtOld) {
                    ftOld.set(totalValue);
                }
            }
        }
    };
    /**
     * Attached to firstNameInput; copies its text into firstName.
     */
    public InverseBindingListener confirmEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  Set field value on model class.
            String totalValue = TextViewBindingAdapter.getTextString(firstNameInput);
            RegistrationFormModel oldValue = mValidationModel;
            boolean invalidOldChange = (oldValue != null);
            if (invalidOldChange) {
                ObservableField<String> ftOld = oldValue.firstName;
                boolean invalidFtOld = (ftOld != null);
                if (invalidFtOld) {
                    ftOld.set(totalValue);
                }
            }
        }
    };
    /**
     * Attached to lastNameInput; copies its text into lastName.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  Set field value on model class.
            String totalValue = TextViewBindingAdapter.getTextString(lastNameInput);
            RegistrationFormModel oldValue = mValidationModel;
            boolean invalidOldChange = (oldValue != null);
            if (invalidOldChange) {
                ObservableField<String> ftOld = oldValue.lastName;
                boolean invalidFtOld = (ftOld != null);
                if (invalidFtOld) {
                    ftOld.set(totalValue);
                }
            }
        }
    };
    /**
     * Attached to phoneInput; copies its text into phone.
     */
    public InverseBindingListener dsnListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  Set field value on model class.
            String totalValue = TextViewBindingAdapter.getTextString(phoneInput);
            RegistrationFormModel oldValue = mValidationModel;
            boolean invalidOldChange = (oldValue != null);
            if (invalidOldChange) {
                ObservableField<String> ftOld = oldValue.phone;
                boolean invalidFtOld = (ftOld != null);
                if (invalidFtOld) {
                    ftOld.set(totalValue);
                }
            }
        }
    };

    public RegisterAccountBinding(DataBindingComponent component, View view) {
        // 25 slots: the roots at 0 and 1, the six inputs at 2 to 7 with no id entry, the toolbar
        // at 8, the checkbox include at 9 and the id'd views at 10 to 24.
        this(component, view, ViewDataBinding.mapBindings(component, view, 25, sIncludes, sViewsWithIds));
    }

    private RegisterAccountBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Eight local fields: the validation model, its six observable strings and the checkbox
        // include.
        super(component, view, 8
                , (AppCompatImageView) bindings[22], (InputValidationLayout) bindings[16], (Label) bindings[14], (Label) bindings[18]
                , (Label) bindings[20], (ValidationEditText) bindings[5], (EditText) bindings[19], (ValidationEditText) bindings[7]
                , (ValidationEditText) bindings[4], (ValidationEditText) bindings[2], (ValidationEditText) bindings[3], (ValidationEditText) bindings[6]
                , (Label) bindings[11], (Button) bindings[23], (InputValidationLayout) bindings[21], (InputValidationLayout) bindings[15]
                , (InputValidationLayout) bindings[12], (RegisterTermsBindingBase) bindings[9]
                , bindings[8] != null ? ToolbarBinding.bind((View) bindings[8]) : null
                , (InputValidationLayout) bindings[13], (InputValidationLayout) bindings[17], (ProgressBar) bindings[24], (ScrollView) bindings[10]);
        // The six inputs are found by binding tag rather than id, so their tags are cleared once
        // they are bound.
        this.confirmEmailInput.setTag(null);
        this.dsnInput.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.phoneInput.setTag(null);
        setContainedBinding(this.checkboxBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This sets only 0x400, but every mask in executeBindings includes that bit. The first
        // pass therefore reads all six fields, writes all texts, attaches the watchers and passes
        // both models to the include.
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The checkbox include sits inside the view in slot 1, and its binding goes to slot 9.
        sIncludes.setIncludes(1, new String[]{"include_checkbox_registration"}, new int[]{9}, new int[]{R.layout.include_checkbox_registration});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeToolbar, 8);
        sViewsWithIds.put(R.id.scrollViewParent, 10);
        sViewsWithIds.put(R.id.create_account_name_label, 11);
        sViewsWithIds.put(R.id.firstname_input_layout, 12);
        sViewsWithIds.put(R.id.lastname_input_layout, 13);
        sViewsWithIds.put(R.id.create_account_contact_label, 14);
        sViewsWithIds.put(R.id.email_input_layout, 15);
        sViewsWithIds.put(R.id.confirm_email_input_layout, 16);
        sViewsWithIds.put(R.id.phone_input_layout, 17);
        sViewsWithIds.put(R.id.create_account_country_label, 18);
        sViewsWithIds.put(R.id.create_account_et_country, 19);
        sViewsWithIds.put(R.id.create_account_dsn_label, 20);
        sViewsWithIds.put(R.id.dsn_input_layout, 21);
        sViewsWithIds.put(R.id.camera_icon, 22);
        sViewsWithIds.put(R.id.create_account_next_button, 23);
        sViewsWithIds.put(R.id.progress_circular, 24);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        RegisterViewModel viewModelValue = null;
        String validationModelConfirmEmailGet = null;
        RegistrationFormModel validationModelValue = null;
        FormModel formModelValue = null;
        String validationModelDsnNumberGet = null;
        String validationModelEmailGet = null;
        String validationModelFirstNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> validationModelDsnNumber = null;
        androidx.databinding.ObservableField<java.lang.String> validationModelPhone = null;
        String validationModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> validationModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> validationModelConfirmEmail = null;
        androidx.databinding.ObservableField<java.lang.String> validationModelFirstName = null;
        String validationModelLastNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> validationModelLastName = null;
        synchronized (this) {
            // Flags are read and cleared under the lock; bits raised during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Assign value
        validationModelValue = this.mValidationModel;
        formModelValue = this.mFormModel;
        // Values are read once into locals, so the whole pass works from one set of values.
        viewModelValue = this.mViewModel;

        // Spread values
        if (((dirtyFlags & 0x4f7) != 0)) {

            // The outer mask 0x4f7 covers every bit that feeds a text field. Each inner mask
            // combines full invalidation, the validation model (0x2) and one field's own bit, e.g.
            // 0x482 for lastName (0x80). Replacing the model re-reads all six fields, while an
            // edit to lastName alone, bit 0x80, re-reads only this one.
            if (((dirtyFlags & 0x482) != 0)) {

                    if (validationModelValue != null) {
                        validationModelLastName = validationModelValue.lastName;
                    }
                    // Re-points local field 7 at the current lastName observable so its later
                    // set() calls reach onFieldChange. With no model, the string stays null and
                    // the input's text is set to null.
                    updateRegistration(7, validationModelLastName);


                    if (validationModelLastName != null) {
                        // Assign value
                        validationModelLastNameGet = validationModelLastName.get();
                    }
            }
            // Mask 0x442: phone, local field 6, is re-read on its own change or on the model's.
            if (((dirtyFlags & 0x442) != 0)) {

                    if (validationModelValue != null) {
                        validationModelPhone = validationModelValue.phone;
                    }
                    updateRegistration(6, validationModelPhone);


                    if (validationModelPhone != null) {
                        // Assign value
                        validationModelPhoneGet = validationModelPhone.get();
                    }
            }
            // Mask 0x422: firstName, local field 5.
            if (((dirtyFlags & 0x422) != 0)) {

                    if (validationModelValue != null) {
                        validationModelFirstName = validationModelValue.firstName;
                    }
                    updateRegistration(5, validationModelFirstName);


                    if (validationModelFirstName != null) {
                        // Assign value
                        validationModelFirstNameGet = validationModelFirstName.get();
                    }
            }
            // Mask 0x412: confirmEmail, local field 4.
            if (((dirtyFlags & 0x412) != 0)) {

                    if (validationModelValue != null) {
                        validationModelConfirmEmail = validationModelValue.confirmEmail;
                    }
                    updateRegistration(4, validationModelConfirmEmail);


                    if (validationModelConfirmEmail != null) {
                        // Assign value
                        validationModelConfirmEmailGet = validationModelConfirmEmail.get();
                    }
            }
            // Mask 0x406: email, local field 2; bit 0x8, field 3, belongs to the checkbox include
            // instead.
            if (((dirtyFlags & 0x406) != 0)) {

                    if (validationModelValue != null) {
                        validationModelEmail = validationModelValue.email;
                    }
                    updateRegistration(2, validationModelEmail);


                    if (validationModelEmail != null) {
                        // Assign value
                        validationModelEmailGet = validationModelEmail.get();
                    }
            }
            if (((dirtyFlags & 0x403) != 0)) {

                    if (validationModelValue != null) {
                        validationModelDsnNumber = validationModelValue.dsnNumber;
                    }
                    // dsnNumber is local field 0, hence bit 1 in mask 0x403.
                    updateRegistration(0, validationModelDsnNumber);


                    if (validationModelDsnNumber != null) {
                        // Assign value
                        validationModelDsnNumberGet = validationModelDsnNumber.get();
                    }
            }
        }

        // Each text is written under the same mask that read it, so a field is never written with
        // a value this pass didn't fetch.
        if ((dirtyFlags & 0x412) != 0) {
            // Assign value
            TextViewBindingAdapter.setText(this.confirmEmailInput, validationModelConfirmEmailGet);
        }
        // Watchers are attached only on a full invalidation, bit 0x400, which the constructor's
        // invalidateAll provides. The adapter calls each listener on every text change of its
        // input.
        if ((dirtyFlags & 0x400) != 0) {
            // Assign value
            TextViewBindingAdapter.setTextWatcher(this.confirmEmailInput, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.dsnInput, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, confirmEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, dsnListener);
        }
        // The adapter leaves the view alone when the text is unchanged, which ends the loop from
        // watcher to model and back to setText.
        if ((dirtyFlags & 0x403) != 0) {
            // Assign value
            TextViewBindingAdapter.setText(this.dsnInput, validationModelDsnNumberGet);
        }
        if ((dirtyFlags & 0x406) != 0) {
            // Assign value
            TextViewBindingAdapter.setText(this.emailInput, validationModelEmailGet);
        }
        if ((dirtyFlags & 0x422) != 0) {
            // Assign value
            TextViewBindingAdapter.setText(this.firstNameInput, validationModelFirstNameGet);
        }
        if ((dirtyFlags & 0x482) != 0) {
            // Assign value
            TextViewBindingAdapter.setText(this.lastNameInput, validationModelLastNameGet);
        }
        if ((dirtyFlags & 0x442) != 0) {
            // Assign value
            TextViewBindingAdapter.setText(this.phoneInput, validationModelPhoneGet);
        }
        // Bit 0x100, from setFormModel or a full invalidation, passes the form model into the
        // include's state.
        if ((dirtyFlags & 0x500) != 0) {
            // Assign value
            this.checkboxBinding.setState(formModelValue);
        }
        // Bit 0x200 comes from setViewModel or a full invalidation.
        if ((dirtyFlags & 0x600) != 0) {
            // Assign value
            this.checkboxBinding.setViewModel(viewModelValue);
        }

        // Notify children
        executeBindingsOn(checkboxBinding);
    }

    // Fields: 0 dsnNumber, 1 validation model, 2 email, 3 checkbox include,
    // 4 confirmEmail, 5 firstName, 6 phone, 7 lastName
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every case marks bit 1 << localFieldId, but only for property id 0; other property ids
        // clear changed and return false. For example, a set() on phone, local field 6, arrives
        // with property id 0 and raises 0x40.
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            // This class registers no local field above 7.
            default:
                return false;
        }
    }

    @Override
    public void setFormModel(FormModel formModel) {
        // The form model is not registered as an observed field. Only replacing it marks 0x100,
        // and changes inside it are not tracked by this binding.
        this.mFormModel = formModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setValidationModel(RegistrationFormModel validationModel) {
        // Registered as local field 1. Replacing the model, or a whole-object change in it, raises
        // 0x2, which re-reads all six text fields.
        updateRegistration(1, validationModel);
        this.mValidationModel = validationModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setViewModel(RegisterViewModel viewModel) {
        // Stored only to pass to the include; not observed here.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the checkbox include counts as pending here.
        if (checkboxBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, the full-invalidation bit. It replaces all other bits, and the
            // include is invalidated too.
            mDirtyFlags = 1024L;
        }
        checkboxBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Uses the bits listed in onFieldChange and the setters; nonzero means a rebind is pending.
     */
    public long mDirtyFlags = -1;



    /**
     * Refuses every variable id, so the typed setters are the only way in.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

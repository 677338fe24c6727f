/*
 * Looks up the create-account screen's views once, at inflation, and holds them for the fragment.
 * It then links three objects into them: the view model and the consent adapter are passed on to
 * the included terms binding and applied at once, while the registration form is tied to six text
 * fields in both directions. inflate() is the only way to build it, and each getter returns null
 * until its setter has run.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import app.databinding.RegisterTermsBinding;
import app.registration.model.RegistrationFormModel;
import syvera.view.FormModel;

/**
 * View binding of fragment_create_account as CreateAccountFragment reads it: the toolbar (title,
 * back, "already a user" button), the form fields and their layouts, the country field, the DSN
 * field, the consent rows (adapter) with the terms and privacy labels, the register button and the
 * progress spinner.
 */
public final class FragmentCreateAccountBinding implements ViewBinding {
    private final View root;
    public final Toolbar includeToolbar;
    public final AppCompatImageView topBarBack;
    public final ScrollView scrollViewParent;
    public final ValidationEditText firstName;
    public final ValidationEditText lastName;
    public final ValidationEditText email;
    public final ValidationEditText confirmEmail;
    public final ValidationEditText phoneNumber;
    public final ValidationEditText createAccountEtDsnNumber;
    public final InputValidationLayout phoneNumberLayout;
    public final InputValidationLayout dsnInputLayout;
    public final InputValidationLayout confirmEmailInputLayout;
    public final InputValidationLayout emailInputLayout;
    public final EditText countryField;
    public final CheckboxRegistration includeIdCheckboxReg;
    /**
     * Not looked up by an id of this layout: it is the list inside the included terms binding.
     */
    public final RecyclerView consentList;
    public final Button registerButton;
    public final ProgressBar progressCircular;
    private RegisterViewModel viewModel;
    private RegistrationFormModel countryInfo;
    private FormModel adapter;

    /** The toolbar include: title and the "already a user" button. */
    public static final class Toolbar {
        public final Label tvTitleToolbar;
        public final Button UserButton;

        /**
         * A missing include leaves toolbar null, and these lookups then throw a
         * NullPointerException.
         */
        Toolbar(View toolbar) {
            tvTitleToolbar = toolbar.findViewById(R.id.tv_title_toolbar);
            UserButton = toolbar.findViewById(R.id.skip_button);
        }
    }

    /** The terms and privacy include: its data binding (RegisterTermsBinding: the two consent boxes, the consent rows) and its labels. */
    public static final class CheckboxRegistration {
        public final RegisterTermsBinding terms;
        public final Label labelAcceptTermsConditions;
        public final Label labelPrivacyNoticeMsg;

        CheckboxRegistration(View include) {
            // The include's view is wrapped in a RegisterTermsBinding, and the two labels below
            // are that binding's own title and message views, not separate lookups.
            terms = new RegisterTermsBinding(null, include);
            labelAcceptTermsConditions = terms.titleLabel;
            labelPrivacyNoticeMsg = terms.messageLabel;
        }
    }

    private FragmentCreateAccountBinding(View root) {
        this.root = root;
        // The toolbar is found first because the back button is searched inside it rather than
        // from the root.
        View toolbar = root.findViewById(R.id.includeToolbar);
        includeToolbar = new Toolbar(toolbar);
        topBarBack = toolbar.findViewById(R.id.btn_navigation_back);
        scrollViewParent = root.findViewById(R.id.scrollViewParent);
        firstName = root.findViewById(R.id.first_name);
        lastName = root.findViewById(R.id.last_name);
        email = root.findViewById(R.id.email);
        confirmEmail = root.findViewById(R.id.confirm_email);
        phoneNumber = root.findViewById(R.id.phone_number);
        createAccountEtDsnNumber = root.findViewById(R.id.create_account_et_dsn_number);
        phoneNumberLayout = root.findViewById(R.id.phone_input_layout);
        dsnInputLayout = root.findViewById(R.id.dsn_input_layout);
        confirmEmailInputLayout = root.findViewById(R.id.confirm_email_input_layout);
        emailInputLayout = root.findViewById(R.id.email_input_layout);
        countryField = root.findViewById(R.id.create_account_et_country);
        // The include must be wrapped before consentList is read, since the list comes from the
        // include's binding.
        includeIdCheckboxReg = new CheckboxRegistration(root.findViewById(R.id.include_id_checkbox_reg));
        consentList = includeIdCheckboxReg.terms.list;
        // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager stacks the
        // consent rows vertically.
        consentList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        registerButton = root.findViewById(R.id.create_account_next_button);
        progressCircular = root.findViewById(R.id.progress_circular);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public RegisterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        // The terms binding is the one that uses the view model; executePendingBindings applies it
        // now instead of on the next frame.
        includeIdCheckboxReg.terms.setViewModel(viewModel);
        includeIdCheckboxReg.terms.executePendingBindings();
    }

    public RegistrationFormModel getCountryInfo() {
        return countryInfo;
    }

    /** The form the fields show and fill (two-way: typing writes the form). */
    public void setCountryInfo(RegistrationFormModel form) {
        // form must not be null: its fields are read next, and a null form throws there.
        this.countryInfo = form;
        // Each call adds a new text watcher to each field. Watchers from an earlier form stay
        // attached, so after a second call typing writes to both forms.
        bind(firstName, form.firstName);
        bind(lastName, form.lastName);
        bind(email, form.email);
        bind(confirmEmail, form.confirmEmail);
        bind(phoneNumber, form.phone);
        bind(createAccountEtDsnNumber, form.dsnNumber);
    }

    public FormModel getAdapter() {
        return adapter;
    }

    /** The consent rows' adapter, shown in the consent list. */
    public void setAdapter(FormModel adapter) {
        this.adapter = adapter;
        // Handed to the terms binding as its state and applied at once, as in setViewModel.
        includeIdCheckboxReg.terms.setState(adapter);
        includeIdCheckboxReg.terms.executePendingBindings();
    }

    private static void bind(android.widget.EditText field, androidx.databinding.ObservableField<String> value) {
        // A missing view or form field makes this pair a no-op.
        if (field == null || value == null) {
            return;
        }
        // A null value leaves the field's current text. Otherwise the form's text is shown first.
        if (value.get() != null) {
            field.setText(value.get());
        }
        // The watcher is added after setText, so showing the initial value does not echo a write
        // back into the form.
        field.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is written on every change: typing 'a' then 'b' sets "a",
                // then "ab".
                value.set(s.toString());
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
    }

    public static FragmentCreateAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent instead of the inflated
        // layout, so root and every lookup start from the parent.
        return new FragmentCreateAccountBinding(inflater.inflate(R.layout.fragment_create_account, parent, attachToParent));
    }
}

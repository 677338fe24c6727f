/*
 * Contact-consent screen where the user picks email and text-message contact; its continue button
 * is enabled only when each chosen method has its details. The constructor builds a lazy chain of
 * providers with the fragment as the view-model owner, and getViewModel resolves it on first use.
 * onCreate starts a phone-carrier load. onViewCreated registers observers for progress, back
 * navigation, error toasts and contact info, then starts a contact-info load. It also styles the
 * two consent labels, attaches the listeners, and hides the text-message controls outside the US.
 * getBinding works only after onCreateView has set binding.
 */
package com.philips.dreammapper.contactconsent.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bluetooth.ui.CheckedChangeListener;
import app.bluetooth.ui.ConsentCheckedListener;
import app.tellara.coroutines.ContactInfoJob;
import app.tellara.coroutines.PhoneCarriersJob;
import app.torrotor.TellaRaClickListener;
import app.torrotor.ContactInfoObserver;
import app.torrotor.ErrorToastObserver;
import app.torrotor.NavigateBackObserver;
import app.torrotor.ProgressObserver;
import app.databinding.ToggleSettingsBinding;
import app.ui.playercontrols.ClickDispatcher;
import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.ClickListener;

import com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel;
import com.philips.respironics.contactinfo.ContactInfoResponse;
import com.philips.sleepmapper.root.R;

import contact.consent.TellaRaUiModel;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import androidx.lifecycle.ViewModelKt;

import ui.SingleLiveEvent;

import java.util.Objects;

public final class TellaRaFragment extends Hilt_TellaRaFragment {

    public static final int INITIAL_VALUE;
    /**
     * Set in onCreateView; getBinding throws if this is read before then.
     */
    public ToggleSettingsBinding binding;
    public final Lazy viewModelLazy;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Copies the email and mobile phone from the shared ContactInfoResponse object into the view
     * model's defaultContactInfo, then sets the continue button's enabled state from those fields
     * and the contact choices.
     */
    public final void updateContinueButton() {
        TellaRaUiModel tellaRaUiModel = getViewModel().defaultContactInfo;
        ContactInfoResponse.Companion companion = ContactInfoResponse.Companion;
        ContactInfoResponse object = companion.getOBJECT();
        String str = "";
        // A missing response object and a null email are treated the same way, both becoming an
        // empty string, so the length checks below never meet a null.
        String email = object != null ? object.getEmail() : null;
        if (email == null) {
            email = "";
        }
        Objects.requireNonNull(tellaRaUiModel);
        tellaRaUiModel.email = email;
        ContactInfoResponse object2 = companion.getOBJECT();
        // The phone number gets the same treatment: if the response or its number is null, the
        // field keeps the empty string held in str.
        String mobilePhone = object2 != null ? object2.getMobilePhone() : null;
        if (mobilePhone != null) {
            str = mobilePhone;
        }
        tellaRaUiModel.mobilePhone = str;
        Button button = getBinding().actionButton;
        ContactConsentViewModel viewModel = getViewModel();
        TellaRaUiModel contactInfo = viewModel.defaultContactInfo;
        // Each chosen contact method needs its details before continuing
        boolean emailMissing = contactInfo.contactByEmail && contactInfo.email.length() == 0;
        boolean phoneMissing = contactInfo.contactByText && contactInfo.mobilePhone.length() == 0;
        // The carrier is checked only when text contact is chosen; a null carrierGuid and an empty
        // one both count as missing.
        boolean carrierMissing = contactInfo.contactByText && (contactInfo.carrierGuid == null || contactInfo.carrierGuid.length() == 0);
        // Example: with contactByEmail true and email "", emailMissing is true and the button is
        // disabled; with both contact choices off, all three flags are false and the button is
        // enabled.
        button.setEnabled(!emailMissing && !phoneMissing && !carrierMissing);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ContactConsentViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // Loads phone carriers for the fixed country name "UnitedStates" on the view model's IO
        // dispatcher, once each time the fragment is created, not each time its view is created.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, 0, new PhoneCarriersJob(viewModel, "UnitedStates", null), 2, null);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The parent is not attached here (false) because the fragment manager adds the returned
        // view itself.
        ToggleSettingsBinding inflate = ToggleSettingsBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater,container,false)");
        this.binding = inflate;
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LiveData isProgressVisible = getViewModel().isProgressVisible;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // All four observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed and are not stacked up when the view is recreated.
        isProgressVisible.observe(viewLifecycleOwner, new FunctionObserver(new ProgressObserver(this)));
        LiveData navigateBackLiveData = getViewModel().navigateBackLiveData;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        navigateBackLiveData.observe(viewLifecycleOwner2, new FunctionObserver(new NavigateBackObserver(this)));
        LiveData errorToastLiveData = getViewModel().errorToastLiveData;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        errorToastLiveData.observe(viewLifecycleOwner3, new FunctionObserver(new ErrorToastObserver(this)));
        SingleLiveEvent contactInfoLiveData = getViewModel().contactInfoLiveData;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        contactInfoLiveData.observe(viewLifecycleOwner4, new FunctionObserver(new ContactInfoObserver(this)));
        ContactConsentViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // Requests the stored contact info each time the view is created; the result arrives
        // through contactInfoLiveData, which is observed above.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, 0, new ContactInfoJob(viewModel, null), 2, null);
        TextView textView = getBinding().headerSection.titleText;
        Context context = getContext();
        // If getContext returns null, the title is set to null and shows empty.
        textView.setText(context != null ? context.getString(R.string.SCREEN_PROFILE_CONTACT) : null);
        getBinding().headerSection.backButton.setOnClickListener(new TellaRaClickListener(this, 0));
        TextView emailConsentLabel = getBinding().titleLabel;
        Intrinsics.checkNotNullExpressionValue(emailConsentLabel, "binding.labelContactEmailConsent");
        String emailTitle = requireContext().getString(R.string.CONSENT_EMAIL);
        Intrinsics.checkNotNullExpressionValue(emailTitle, "requireContext().getString(R.string.CONSENT_EMAIL)");
        // The trailing space stays outside the bold span, which covers only the label's own
        // length.
        String emailLabel = emailTitle + " ";
        SpannableString spannableString = new SpannableString(emailLabel);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, emailTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        emailConsentLabel.setText(spannableString, TextView.BufferType.SPANNABLE);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        TextView textConsentLabel = getBinding().subtitleLabel;
        Intrinsics.checkNotNullExpressionValue(textConsentLabel, "binding.labelContactTextConsent");
        String textMessageTitle = requireContext().getString(R.string.TEXT_MESSAGE);
        Intrinsics.checkNotNullExpressionValue(textMessageTitle, "requireContext().getString(R.string.TEXT_MESSAGE)");
        String textMessageNote = requireContext().getString(R.string.TEXT_MESSAGE_NOTE);
        Intrinsics.checkNotNullExpressionValue(textMessageNote, "requireContext().getStri\u2026string.TEXT_MESSAGE_NOTE)");
        String textMessage = textMessageTitle + "\n" + textMessageNote;
        SpannableString spannableString2 = new SpannableString(textMessage);
        // Example: for a 12-character title, bold covers positions 0 to 12 and the hint color runs
        // from 12 to the end, so both the newline and the note are colored.
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, textMessageTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(requireContext.getColor(R.color.edittext_hint_text_color)), textMessageTitle.length(), textMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textConsentLabel.setText(spannableString2, TextView.BufferType.SPANNABLE);
        getBinding().firstSwitch.setOnCheckedChangeListener(new ConsentCheckedListener(this, 1));
        getBinding().secondSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        // Any country code other than "US", including null, hides the text-message label, switch
        // and phone section. Their click listeners are still attached below.
        if (!Intrinsics.areEqual(getPreferencesHelper().getCountry(), "US")) {
            View textView4 = getBinding().subtitleLabel;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.labelContactTextConsent");
            textView4.setVisibility(View.GONE);
            View switchView = getBinding().secondSwitch;
            Intrinsics.checkNotNullExpressionValue(switchView, "binding.consentContactTextSwitch");
            switchView.setVisibility(View.GONE);
            View view2 = getBinding().secondSection.getRoot();
            Intrinsics.checkNotNullExpressionValue(view2, "binding.includePhone.root");
            view2.setVisibility(View.GONE);
        }
        getBinding().secondSection.inputField.setOnClickListener(new ClickListener(this, 13));
        getBinding().firstSection.getStartedButton.setOnClickListener(new ClickDispatcher(this, 17));
        getBinding().secondSection.actionButton.setOnClickListener(new ScreenClickDispatcher(this, 15));
        getBinding().actionButton.setOnClickListener(new TellaRaClickListener(this, 1));
    }

    /**
     * Builds the view-model lazy. FragmentProvider returns this fragment, and
     * ViewModelOwnerProvider presents it as the owner. One owner lazy is shared by the store,
     * extras and factory providers, so all three use the same owner. Mode NONE takes no lock, so
     * the lazy must be read from a single thread.
     */
    public TellaRaFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        // The view model is stored in this fragment's ViewModelStore, so it is tied to this
        // fragment rather than to its activity.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContactConsentViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    public final ToggleSettingsBinding getBinding() {
        ToggleSettingsBinding binding = this.binding;
        if (binding == null) {
            // throwUninitializedPropertyAccessException always throws, so the next line never
            // runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final ContactConsentViewModel getViewModel() {
        // The first call creates or fetches the view model through the providers; later calls
        // return the same instance.
        return (ContactConsentViewModel) this.viewModelLazy.getValue();
    }

}

/*
 * Lets the user edit the account email and submit it, asking before leaving with unsaved changes.
 * The view model is scoped to this fragment itself. onCreate seeds its email LiveData with the
 * stored contact email, onCreateView binds the layout to the view model, and onViewCreated wires
 * three observers: email changes recompute the validation status, status toggles the save button
 * and inline error, and event drives the spinner, error display and exit navigation. System back
 * presses go through confirmEmailChange, which either shows a save dialog or navigates back.
 * getBinding works only once onCreateView has run.
 */
package com.philips.dreammapper.changeemail.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import app.consent.AccountCancelled;
import app.consent.EmailErrorMessages;
import app.consent.ContactUpdateStatus;
import app.consent.OtherErrorState;
import app.consent.UiState;
import app.databinding.ChangeEmailAddressBindingBase;
import app.ui.click.ChangeEmailBackAction;
import app.ui.click.ChangeEmailSubmitAction;
import app.ui.click.ClickHandler;
import app.ui.playercontrols.ClickListener;

import bindings.BindingInflater;

import com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.respironics.contactinfo.ContactInfoResponse;
import com.philips.sleepmapper.root.R;

import datastore.LayoutHelper;

import kotlin.jvm.internal.Intrinsics;

import viewutils.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ChangeEmailFragment extends Hilt_ChangeEmailFragment {

    public static final int ZERO_VALUE;
    /**
     * Read from the arguments in onCreate and checked on a successful update: true pops the back
     * stack, false navigates to the profile screen.
     */
    public boolean isFromConsent;
    /**
     * Resolved on the first getViewModel call. Because the owner producer returns this fragment,
     * the view model lives in this fragment's own store.
     */
    public final Lazy viewModelLazy;
    /**
     * Assigned in onCreateView. Read it through getBinding, which throws while it is still null.
     */
    public ChangeEmailAddressBindingBase binding;
    /**
     * Created enabled and registered in onViewCreated against the view's lifecycle owner.
     */
    public final OnBackPressedCallback backPressedCallback;

    public ChangeEmailFragment() {
        // NONE mode does no locking, so the owner must first be resolved on a single thread,
        // normally the main thread.
        Lazy lazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentOwnerProvider(this)));
        // The store comes from the owner. Extras and factory come from the owner's defaults,
        // falling back to empty extras and to this fragment's default factory.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChangeEmailViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(null, lazy), new ViewModelFactoryProvider(this, lazy));
        this.backPressedCallback = (new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Uses whatever is currently typed, not the view model value, as the email to
                // judge.
                confirmEmailChange(String.valueOf(getBinding().emailInput.getText()));
            }
        });
    }

    public final ChangeEmailViewModel getViewModel() {
        // The first call creates or fetches the ChangeEmailViewModel; later calls return the same
        // instance.
        return (ChangeEmailViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The save dialog appears only if the email is valid, the text is not judged unchanged (empty
     * text always counts as changed) and no validation error is showing. Every other path
     * navigates straight back.
     */
    public final void confirmEmailChange(String email) {
        ChangeEmailViewModel viewModel = getViewModel();
        // An email that fails the repository check skips the dialog entirely and falls through to
        // navigateBack.
        if (viewModel.repository.isValidEmail(email)) {
            // Unchanged only when the entered email is non-empty and equals the stored one
            boolean unchanged;
            if (email.length() > 0) {
                ContactInfoResponse contactInfo = ContactInfoResponse.Companion.getOBJECT();
                String currentEmail;
                // A missing contact record or a null email is treated as "", so any non-empty
                // valid entry then counts as changed.
                if (contactInfo == null || (currentEmail = contactInfo.getEmail()) == null) {
                    currentEmail = "";
                }
                unchanged = Intrinsics.areEqual(email, currentEmail);
            } else {
                unchanged = false;
            }
            // Ask before leaving so an edited, valid email is not silently discarded
            if (!unchanged && !getBinding().validationLayout.isShowingError()) {
                // Yes runs ChangeEmailSubmitAction and No runs ChangeEmailBackAction. The return
                // skips navigateBack, so leaving waits on the dialog choice.
                this.showTwoButtonDialog(R.string.CHANGE_PHONE_EMAIL_SAVING, R.string.SCREEN_GENERIC_YES_BUTTON, R.string.ALERT_NO_BUTTON, new ChangeEmailSubmitAction(this), new ChangeEmailBackAction(this));
                this.getAdobeAnalyticsInterface().trackAction("back_button_click", null);
                return;
            }
        }
        this.navigateBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle safeBundle = getArguments();
        // Without arguments the fragment behaves as opened from outside consent.
        isFromConsent = safeBundle != null ? safeBundle.getBoolean("is_from_consent") : false;
        ContactInfoResponse contactInfo = ContactInfoResponse.Companion.getOBJECT();
        String currentEmail;
        if (contactInfo == null || (currentEmail = contactInfo.getEmail()) == null) {
            currentEmail = "";
        }
        // postValue delivers on the main thread later, so the observers added in onViewCreated
        // receive this initial email. If several posts land before delivery, only the last is
        // kept.
        getViewModel().email.postValue(currentEmail);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment host attaches the returned root
        // itself.
        binding = (ChangeEmailAddressBindingBase) BindingInflater.inflate(inflater, "inflater", inflater, R.layout.fragment_change_email_address, container, false, "inflate(inflater,R.layou\u2026ddress, container, false)");
        getBinding().setViewModel(getViewModel());
        // Ties bound LiveData updates to the view lifecycle. This owner is also read back in
        // onViewCreated to register the back callback.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAdobeAnalyticsInterface().trackState("Change Email Screen");
        Context context = getContext();
        // With no context the title is set to null rather than failing.
        getBinding().toolbar.titleText.setText(context != null ? context.getString(R.string.CHANGE_EMAIL_TITLE) : null);
        getBinding().toolbar.backButton.setOnClickListener(new ClickListener(this, 9));
        getBinding().container.setOnClickListener(new ClickHandler(this, getBinding(), 0));
        LifecycleOwner bindingOwner = getBinding().getLifecycleOwner();
        // When no owner is set, no callback is added and back presses skip the save dialog.
        if (bindingOwner != null) {
            // Registering with a lifecycle owner makes the dispatcher drop the callback when that
            // view lifecycle is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(bindingOwner, this.backPressedCallback);
        }
        ChangeEmailViewModel viewModel = getViewModel();
        LiveData<String> emailData = viewModel.email;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        emailData.observe(owner, new LiveDataObserverWrapper(newEmail -> {
            ChangeEmailViewModel model = getViewModel();
            // Reads the LiveData's current value rather than the delivered argument. A null value
            // sets status to null, which the status observer treats as invalid.
            String currentEmail = viewModel.email.getValue();
            // setValue is synchronous on the main thread, so the status observer reacts within
            // this same call.
            model.mutableStatus.setValue(currentEmail != null ? model.repository.checkEmail(currentEmail) : null);
            return kotlin.Unit.INSTANCE;
        }));
        LiveData event = viewModel.event;
        LifecycleOwner eventOwner = this.getViewLifecycleOwner();
        event.observe(eventOwner, new LiveDataObserverWrapper(obj -> {
            // Placeholder shows the spinner. Unmatched states and both error branches hide it and
            // re-enable touches; Success leaves it as it is.
            if (obj instanceof UiState.Placeholder) {
                View progressView = getBinding().progressBar;
                progressView.setVisibility(View.VISIBLE);
            } else if (obj instanceof ContactUpdateStatus.Success) {
                // Clears the stored contact info once the update succeeds.
                ContactInfoResponse.Companion.clearContactInfoData();
                boolean fromConsent = isFromConsent;
                NavController navController = NavHostFragment.findNavController(ChangeEmailFragment.this);
                // A consent entry pops back to the consent screen. Any other entry navigates to the
                // profile screen.
                if (fromConsent) {
                    navController.popBackStack();
                } else {
                    navController.navigate(R.id.action_changeEmailFragment_to_profileFragment, null);
                }
            } else if (obj instanceof AccountCancelled.Error) {
                ViewUtils.enableTouches(getAppMainActivity());
                getBinding().progressBar.setVisibility(View.GONE);
                // The error code picks a message resource, which is shown inline under the email
                // field rather than as a dialog.
                int messageRes = EmailErrorMessages.getEmailMessageRes(((AccountCancelled.Error) obj).errorCode);
                InputValidationLayout validationLayout = getBinding().validationLayout;
                LayoutHelper.applyValidation(validationLayout, "binding.invalidChangeEmail", messageRes, validationLayout);
            } else if (obj instanceof OtherErrorState) {
                ViewUtils.enableTouches(getAppMainActivity());
                getBinding().progressBar.setVisibility(View.GONE);
                // The dialog's dismiss callback does nothing; the user stays on this screen.
                showErrorDialog(BaseFragment.Companion.errorMessageResId(ChangeEmailFragment.this, ((OtherErrorState) obj).errorCode), () -> kotlin.Unit.INSTANCE);
            } else {
                ViewUtils.enableTouches(getAppMainActivity());
                View progressView = getBinding().progressBar;
                progressView.setVisibility(View.GONE);
            }
            return kotlin.Unit.INSTANCE;
        }));
        LiveData status = viewModel.status;
        LifecycleOwner statusOwner = this.getViewLifecycleOwner();
        status.observe(statusOwner, new LiveDataObserverWrapper(obj -> {
            // Only Valid clears the error and enables save. Any other status, including null,
            // disables the button and shows the generic invalid-email message.
            if (obj instanceof AccountCancelled.Valid) {
                getBinding().validationLayout.hideError();
                Button saveButton = getBinding().saveButton;
                ViewUtils.enableWithFullAlpha(saveButton);
            } else {
                Button saveButton = getBinding().saveButton;
                // Keeps the button disabled until the repository reports Valid.
                ViewUtils.disableWithAlpha(saveButton, 1.0F);

                InputValidationLayout validationLayout = getBinding().validationLayout;
                LayoutHelper.applyValidation(validationLayout, "binding.invalidChangeEmail", R.string.ALERT_ENTER_VALID_EMAIL_ADDRESS_MESSAGE, validationLayout);
            }
            return kotlin.Unit.INSTANCE;
        }));
    }

    /**
     * Called before onCreateView, this calls Intrinsics.throwUninitializedPropertyAccessException with the field name and then throws
     * NullPointerException.
     */
    public final ChangeEmailAddressBindingBase getBinding() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw new NullPointerException();
        } else {
            return binding;
        }
    }

    static {
        ZERO_VALUE = 0;
    }
}

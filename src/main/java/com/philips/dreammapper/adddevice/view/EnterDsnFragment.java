/*
 * Runs the screen where the user types or confirms a device serial number. The constructor wires a
 * lazy AddDeviceViewModel whose store, extras and factory all come from this fragment. onCreate
 * seeds the ViewModel's search text and QR instructions, and onCreateView inflates the data
 * binding. onViewCreated then observes six ViewModel LiveData streams. Text changes start a
 * validation coroutine, and its results come back through the other streams to enable saving,
 * navigate, block touches behind a loader, or show errors. Every observer reads getBinding(), so
 * the observers rely on onCreateView having run first.
 */
package com.philips.dreammapper.adddevice.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.adddevice.coroutine.DsnValidationCoroutine;

import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import app.databinding.EnterDsnBindingBase;

import viewutils.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;

import app.ui.playercontrols.ClickListener;

import app.ble.command.CommonUtilsKt;

public final class EnterDsnFragment extends Hilt_EnterDsnFragment {

    public static final int INITIAL_STATE = 0;

    /**
     * Resolved on the first getViewModel call. The ViewModel lives in this fragment's own store,
     * so it survives a view rebuild but not removal of the fragment.
     */
    public final Lazy viewModelLazy;

    /**
     * Null until onCreateView assigns it. Read it through getBinding.
     */
    public EnterDsnBindingBase binding;

    public EnterDsnFragment() {
        // The provider returns this fragment, so the fragment is the ViewModelStoreOwner for the
        // screen's ViewModel.
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // One shared lazy owner feeds the store, extras and factory providers
        Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AddDeviceViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
    }

    /**
     * The first call resolves the owner, store, factory and extras and then creates or reuses the
     * ViewModel. Later calls return that same instance.
     */
    public final AddDeviceViewModel getViewModel() {
        return (AddDeviceViewModel) viewModelLazy.getValue();
    }

    /**
     * Before onCreateView this throws UninitializedPropertyAccessException naming "binding". The
     * throw null after it never runs.
     */
    public final EnterDsnBindingBase getBinding() {
        EnterDsnBindingBase current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prepares the QR-code instructions in the ViewModel before any view exists, so the
        // binding's state is ready when onCreateView reads qrCodeConfig.
        getViewModel().updateQrCodeInstructions(requireContext(),
                androidx.core.content.ContextCompat.getDrawable(requireContext(), com.philips.sleepmapper.root.R.drawable.ic_add_device));

        // A serial number passed in by the scanner pre-fills the search text. Because this happens
        // in onCreate, onViewCreated sees non-empty text and skips the fallback value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String dsnValue = bundle.getString("_Scanned_Dsn_KeyArg");
            if (dsnValue != null) getViewModel().setSearchText(dsnValue);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, com.philips.sleepmapper.root.R.layout.fragment_enter_dsn,
                container, false);
        getBinding().setViewModel(getViewModel());
        getBinding().setState(getViewModel().qrCodeConfig);
        // Binding to the view lifecycle stops LiveData-driven binding updates once the view is
        // destroyed, even though the fragment lives on.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports this screen to analytics each time its view is created.
        getAdobeAnalyticsInterface().trackState("Enter Serial Number Screen");

        Label tvTitleToolbar = getBinding().includedToolbar.tvTitleToolbar;
        setLabelText(tvTitleToolbar, com.philips.sleepmapper.root.R.string.ADD_DEVICE_TITLE);

        getBinding().includedToolbar.btnNavigationBack.setOnClickListener(new ClickListener(this, 5));

        TextView enterDsnStep1DescriptionTv = getBinding().passwordInput.titleLabel;

        String step1 = getString(com.philips.sleepmapper.root.R.string.GENERIC_STEP1_LABEL);
        String step1Desc = getString(com.philips.sleepmapper.root.R.string.ADD_SERIAL_NUMBER_STEP_1_DESCRIPTION);
        // For example, if step1 is "Step 1:", step1Text is "Step 1: " followed by the description,
        // and the bold span below covers only characters 0 to 7.
        String step1Text = step1 + " " + step1Desc;

        Spannable builder = new SpannableString(step1Text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the step label from
        // turning bold.
        builder.setSpan(boldSpan, 0, step1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        enterDsnStep1DescriptionTv.setText(builder, TextView.BufferType.SPANNABLE);

        AddDeviceViewModel addDeviceViewModel = getViewModel();
        // Empty here means no scanned serial number came through the arguments and none was set
        // earlier on the ViewModel.
        boolean isSearchTextEmpty = getViewModel().searchText.length() == 0;
        if (isSearchTextEmpty) {
            // Fall back to a preset serial number when none was scanned
            String tempDsnNumber = CommonUtilsKt.isLoggingEnabled ? CommonUtilsKt.pendingMessage : CommonUtilsKt.tag;
            getViewModel().setSearchText(tempDsnNumber);
        }
        String scannedDsnNumber = addDeviceViewModel.searchText;
        // Posting the text before observing is deliberate: LiveData hands its latest value to a
        // new observer once the view is started, so the first validation runs on the pre-filled
        // text.
        addDeviceViewModel.messageData.setValue(scannedDsnNumber);

        // Trim the entered serial number and validate it
        LiveData messageData = addDeviceViewModel.messageData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // For input "  ABC ", trim gives "ABC". The field is rewritten, and the cursor moves to
        // index 3 so typing continues at the end. Validation then reads the field's current text
        // rather than dsnStr.
        Function1 dsnTextObserver = value -> {
            String dsnStr = (String) value;
            EditText enterDsnEdtTxt = getBinding().emailField;
            String newDsnStr = kotlin.text.StringsKt.trim((CharSequence) dsnStr).toString();
            if (!Intrinsics.areEqual(dsnStr, newDsnStr)) {
                enterDsnEdtTxt.setText(newDsnStr);
                enterDsnEdtTxt.setSelection(newDsnStr.length());
            }
            String enteredDsn = String.valueOf(getBinding().emailField.getText());
            // The coroutine runs in viewModelScope, so a validation in flight is not cancelled by
            // a view rebuild. Its outcome arrives through the LiveData observed below.
            coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(addDeviceViewModel), null, 0,
                    new DsnValidationCoroutine(addDeviceViewModel, enteredDsn, null), 3, null);
            return Unit.INSTANCE;
        };
        messageData.observe(viewLifecycleOwner, new ObserverFunctionAdapter(dsnTextObserver));

        LiveData permissionGranted = addDeviceViewModel.permissionGranted;
        LifecycleOwner permissionGrantedOwner = getViewLifecycleOwner();
        // A true value means the serial number is valid. The save button is enabled only when the
        // search text is non-empty, and any earlier error is cleared. A false value shows the
        // invalid-serial-number error.
        Function1 isPermissionGranted = value -> {
            boolean isValid = (Boolean) value;
            if (isValid) {
                boolean isSearchTextEmpty1 = getViewModel().searchText.length() == 0;
                if (isSearchTextEmpty1) {
                    Button btnSave = getBinding().submitButton;
                    ViewUtils.disableWithAlpha$default(btnSave, 0F, 1);
                } else {
                    Button btnSave = getBinding().submitButton;
                    ViewUtils.enableWithFullAlpha(btnSave);
                }
                getBinding().emailLayout.hideError();
            } else {
                showErrorMessage(com.philips.sleepmapper.root.R.string.INVALID_DEVICE_SERIAL_NUMBER);
            }
            return Unit.INSTANCE;
        };
        permissionGranted.observe(permissionGrantedOwner, new ObserverFunctionAdapter(isPermissionGranted));

        LiveData bluetoothEnabled = addDeviceViewModel.bluetoothEnabled;
        LifecycleOwner bluetoothOwner = getViewLifecycleOwner();
        // A true value moves on to the friendly-name screen and passes the current search text
        // under the serial-number key. A false value goes to the add-device failure screen.
        Function1 isBluetoothEnabled = value -> {
            boolean isEnabled = (Boolean) value;
            if (isEnabled) {
                NavHostFragment.findNavController(EnterDsnFragment.this).navigate(com.philips.sleepmapper.root.R.id.action_enterDsnFragment_to_deviceFriendlyNameFragment,
                        BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("_serial_number_keyArg", getViewModel().searchText)}));
            } else {
                NavHostFragment.findNavController(EnterDsnFragment.this).navigate(com.philips.sleepmapper.root.R.id.action_enter_dsn_to_add_device_failure, null);
            }
            return Unit.INSTANCE;
        };
        bluetoothEnabled.observe(bluetoothOwner, new ObserverFunctionAdapter(isBluetoothEnabled));
        // Observe Progress
        LiveData loading = addDeviceViewModel.loadingState;
        LifecycleOwner lifeCycleOwner = getViewLifecycleOwner();
        // Touches on the whole main activity stay blocked from a true value until a later false
        // value, so every loading phase must end with false or the screen stays frozen.
        Function1 showLoader = value -> {
            boolean isLoading = (Boolean) value;
            if (isLoading) {
                ViewUtils.disableTouches(getAppMainActivity());
                ProgressBar progressCircular = getBinding().progressBar;
                ViewUtils.showView(progressCircular);
            } else {
                ViewUtils.enableTouches(getAppMainActivity());
                ProgressBar progressCircular = getBinding().progressBar;
                ViewUtils.hideView(progressCircular);
            }
            return Unit.INSTANCE;
        };
        loading.observe(lifeCycleOwner, new ObserverFunctionAdapter(showLoader));

        LiveData stepIndex = addDeviceViewModel.stepIndex;
        LifecycleOwner stepOwner = getViewLifecycleOwner();
        // The value is used as the message resource for an error dialog whose dismiss action does
        // nothing.
        Function1 updateStepIndex = value -> {
            Integer messageId = (Integer) value;
            showErrorDialog(messageId, () -> Unit.INSTANCE);
            return Unit.INSTANCE;
        };
        stepIndex.observe(stepOwner, new ObserverFunctionAdapter(updateStepIndex));

        LiveData progress = addDeviceViewModel.progress;
        LifecycleOwner progressOwner = getViewLifecycleOwner();
        // The value is a string resource id, shown as an inline error under the serial number
        // field.
        Function1 progressResOb = value -> {
            int messageId = (Integer) value;
            showErrorMessage(messageId);
            return Unit.INSTANCE;
        };
        progress.observe(progressOwner, new ObserverFunctionAdapter(progressResOb));
    }

    /**
     * Disables the save button and shows an error message below the serial number field.
     *
     * @param messageId message from string file
     */
    public final void showErrorMessage(int messageId) {
        // Also reached from the invalid-result branch above. The button stays disabled until a
        // later true permissionGranted value enables it again.
        Button btnSave = getBinding().submitButton;
        ViewUtils.disableWithAlpha$default(btnSave, 0F, 1);
        getBinding().emailLayout.showError();
        getBinding().emailLayout.setErrorMessage(messageId);
    }
}

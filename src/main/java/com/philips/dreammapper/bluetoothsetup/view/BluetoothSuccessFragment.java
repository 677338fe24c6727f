/*
 * Runs the last screen of Bluetooth setup. onCreate enqueues background work. onCreateView
 * inflates the data-binding layout and reads the remote flag from the arguments. onViewCreated
 * wires the view model observers, the consent switch, the Done button, back handling and clickable
 * links inside the additional label. The view model comes lazily from this fragment's own store
 * through the provider objects built in the constructor. getBinding only works after onCreateView
 * has set binding, so onViewCreated relies on that order, and the remote flag read at creation
 * decides where navigateOnSuccess goes.
 */
package com.philips.dreammapper.bluetoothsetup.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;

import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import org.jetbrains.annotations.NotNull;

import app.bluetooth.ui.CheckedStateUpdater;
import app.bluetooth.ui.ConsentCheckedListener;
import app.bluetooth.ui.EnqueueWorkManagerCoroutine;
import app.bluetooth.ui.BackPressCallback;
import app.bluetooth.ui.ErrorMessageHandler;
import app.bluetooth.ui.ServerErrorHandler;
import app.bluetooth.ui.LoadingStateHandler;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import androidx.core.os.BundleKt;

import app.ixsalio.BackgroundSyncScheduler;

import app.databinding.SetupSuccessBindingBase;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.text.StringsKt;

import viewutils.ViewUtils;

public final class BluetoothSuccessFragment extends Hilt_BluetoothSuccessFragment {

    public static final int DEFAULT_FLAGS = 0;
    public SetupSuccessBindingBase binding;
    public BackgroundSyncScheduler helper;
    /**
     * Built in the constructor; every span added in onViewCreated forwards its click here, which
     * opens the consent information screen.
     */
    public ClickableSpan consentSpan;
    /**
     * Stays false unless the fragment arguments carry true under "_bundle_key_from_remote";
     * navigateOnSuccess reads it to pick the destination.
     */
    public boolean isRemote;
    /**
     * Nothing is created at construction; the view model is resolved on the first getViewModel
     * call and the same instance is returned afterwards.
     */
    public final Lazy<BluetoothSetupViewModel> viewModelLazy;

    /*
     * Navigates to the dashboard when the setup was started remotely,
     * otherwise to the therapy details.
     * */
    public final void navigateOnSuccess() {
        // The bundle carries the remote flag, but only the dashboard route receives it; the
        // therapy details route is navigated with no arguments.
        Bundle args = BundleKt.bundleOf(new Pair<>("_isRemote", isRemote));
        if (isRemote) {
            // When this returns null the call does nothing, so no navigation happens.
            NavController navController = ViewUtils.navControllerIfAtDestination(this, R.id.bluetoothSuccessFragment);
            if (navController != null) {
                navController.navigate(R.id.action_bluetooth_success_to_dashboard, args);
            }
        } else {
            NavController navController = ViewUtils.navControllerIfAtDestination(this, R.id.bluetoothSuccessFragment);
            if (navController != null) {
                navController.navigate(R.id.action_bluetooth_success_to_therapy_details, null);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Launched in the lifecycle scope. This runs on every
        // onCreate, so a recreated fragment schedules the work again.
        EnqueueWorkManagerCoroutine.enqueueWorkManager(this);
    }


    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstance);
        // Inflated with attachToRoot false; the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.bluetoothsetup_success_fragment, container, false, null);
        Bundle bundleArg = getArguments();
        if (bundleArg != null) {
            // A missing key reads as false, so a bundle without it leads to the therapy details
            // route.
            isRemote = bundleArg.getBoolean("_bundle_key_from_remote");
        }
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstance) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstance);
        // Reports the screen to analytics each time the view is created, including after
        // recreation.
        getAdobeAnalyticsInterface().trackState("Bluetooth Success Screen");
        getBinding().header.tvTitleToolbar.setText(getString(R.string.BLUETOOTH_SETUP_TITLE));
        getBinding().header.btnNavigationBack.setVisibility(View.GONE);
        final BluetoothSetupViewModel viewModel = getViewModel();
        getViewModel().getPatientHomeCareConsent();
        // Each observer is tied to the view lifecycle, so it stops receiving values when the view
        // is destroyed and a recreated view registers fresh ones.
        viewModel.observeBluetoothEnabled().observe(getViewLifecycleOwner(), new LambdaObserver(new CheckedStateUpdater(this)));
        viewModel.observeErrorCode().observe(getViewLifecycleOwner(), new LambdaObserver(new ErrorMessageHandler(this)));
        viewModel.observe().observe(getViewLifecycleOwner(), new LambdaObserver(new ServerErrorHandler(this)));
        viewModel.observeLoading().observe(getViewLifecycleOwner(), new LambdaObserver(new LoadingStateHandler(this)));

        // Make every occurrence of the info label text inside the label clickable
        Label label = getBinding().additionalLabel;
        // Matched ignoring case, so the label may spell it in any casing.
        String linkText = getString(R.string.EQUIPMENT_ADDITIONAL_INFO_LABEL);
        ClickableSpan clickableSpan = consentSpan;
        String labelText = label.getText().toString();
        // This first search only decides whether the loop runs; with no match, index is -1 and the
        // label keeps its plain text.
        int index = StringsKt.indexOf(labelText, linkText, 0, true);
        SpannableString spannable = new SpannableString(label.getText());
        // Example: label "Info and info" with link "info" gives a match at 0 (span 0..4), then a
        // search from 1 finds 9 (span 9..13), then a search from 10 finds none and the loop
        // breaks.
        for (int start = 0; start < labelText.length() && index != -1; start = index + 1) {
            index = StringsKt.indexOf(labelText, linkText, start, true);
            if (index == -1) {
                break;
            }
            // Each match gets its own span object, because one span instance can cover only one
            // range; every one of them forwards to consentSpan.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    clickableSpan.onClick(widget);
                }
            }, index, linkText.length() + index, 33);
            // Without LinkMovementMethod taps on the ClickableSpans would not register; the text
            // is set again after every match with the spans added so far.
            label.setMovementMethod(LinkMovementMethod.getInstance());
            label.setText(spannable, TextView.BufferType.SPANNABLE);
        }

        getBinding().switchBtConsent.setTag(false);
        getBinding().switchBtConsent.setOnCheckedChangeListener(new ConsentCheckedListener(this, 0));
        getBinding().btnDone.setOnClickListener(v -> navigateOnSuccess());
        BackPressCallback backPressCallback = new BackPressCallback(this);
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed and only handles back presses while the view exists.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView sets binding; the
     * throw null after it is never reached.
     */
    public final SetupSuccessBindingBase getBinding() {
        SetupSuccessBindingBase setupSuccessBindingBase = binding;
        if (setupSuccessBindingBase != null) {
            return setupSuccessBindingBase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final BluetoothSetupViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    public BluetoothSuccessFragment() {
        super();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Uses NONE thread safety, so there is no locking and the owner must first be read from a
        // single thread; it resolves to this fragment through FragmentProvider, which scopes the
        // view model to this fragment's store.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // The store, extras and factory providers all share ownerLazy, so all three resolve the
        // same owner.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BluetoothSetupViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));

        /*
         * Opens the consent information screen when the link in the additional label is tapped.
         * */
        consentSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Joins the two strings with a newline after each, so "A" and "B" become "A\nB\n".
                String keyArg = String.format("%s\n%s\n", new Object[]{BluetoothSuccessFragment.this.getString(R.string.CONSENT_HOMECARE_DATA_TRANSFER_ADDITIONAL_INFO), BluetoothSuccessFragment.this.getString(R.string.CONSENTS_PRIVACY)});
                Bundle bundle = BundleKt.bundleOf(new Pair<>("_keyArg", keyArg));
                // Unlike navigateOnSuccess, this navigates without checking the current
                // destination first.
                androidx.navigation.fragment.NavHostFragment.findNavController(BluetoothSuccessFragment.this).navigate(R.id.action_global_consentWhatDoesThisMeanFragment, bundle);
            }
        };

    }

}

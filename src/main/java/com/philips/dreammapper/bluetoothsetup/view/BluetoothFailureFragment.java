/*
 * Shows the Bluetooth setup failure screen and reports the failure to analytics. onCreateView
 * inflates the layout, requires each child view in turn, builds a ButtonsFooterBinding and copies
 * the error code, serial number and remote flag from the fragment arguments into fields.
 * onViewCreated passes those fields to BluetoothSetupViewModel.resolveErrorMessage for both the
 * analytics event and the header text, then wires the toolbar, the buttons and the back press.
 * navigateToNextScreen picks the exit route from the remote flag. The view model comes from a lazy
 * scoped to this fragment; it is built in the constructor and first resolved in onViewCreated.
 */
package com.philips.dreammapper.bluetoothsetup.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;

import analytics.AnalyticsTracker;

import account.ViewModelStores;

import app.bluetooth.ui.BluetoothFailureBackCallback;
import app.databinding.ButtonsFooterBinding;
import app.databinding.ToolbarBinding;
import app.ui.playercontrols.ClickDispatcher;
import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.ClickListener;

import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.viewmodel.CreationExtras;

import viewutils.ViewUtils;

public final class BluetoothFailureFragment extends Hilt_BluetoothFailureFragment {
    public ButtonsFooterBinding binding;
    /**
     * Starts at -1 from the constructor and is replaced by the argument value whenever arguments
     * exist; a missing key then yields 0 from Bundle.getInt.
     */
    public int errorCode;
    /**
     * Equals 0, the same value Bundle.getInt returns when the error-code key is absent from
     * non-null arguments.
     */
    public static final int NO_ERROR_CODE;
    /**
     * Empty until onCreateView finds a non-null serial number argument; a null argument leaves the
     * previous value in place.
     */
    public String serialNumber;
    /**
     * False by default and whenever the argument key is missing, since Bundle.getBoolean then
     * returns false; it decides the route taken by navigateToNextScreen.
     */
    public boolean fromRemote;
    public final Lazy viewModelLazy;

    public final void navigateToNextScreen() {
        // A remote-started flow goes to the dashboard only when the helper returns a controller
        // for this fragment's destination; when it returns null, nothing happens. Otherwise the
        // user is sent back to the previous screen.
        if (this.fromRemote) {
            NavController navController = ViewUtils.navControllerIfAtDestination((Fragment) this, R.id.bluetoothFailureFragment);
            if (navController != null) {
                navController.navigate(R.id.action_bluetooth_to_dashboard, (Bundle) null);
            }
        } else {
            this.navigateBack();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.bluetoothsetup_failure_fragment, container, false);
        // id of the view being looked up, reported if it is missing
        int errorCode = R.id.btn_trouble_shoot_guide;
        Button troubleShootButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_trouble_shoot_guide);
        // Each lookup runs only after the previous one succeeded, and errorCode moves to the next
        // id first. For example, if image_bt_failure is missing, both buttons were found and the
        // exception names image_bt_failure.
        if (troubleShootButton != null) {
            errorCode = R.id.btn_try_again;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_try_again);
            if (secondButton != null) {
                errorCode = R.id.image_bt_failure;
                AppCompatImageView imageBt = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_bt_failure);
                if (imageBt != null) {
                    errorCode = R.id.lyt_toolbar_generic_id;
                    View toolbarView = ViewBindings.findChildViewById(rootView, R.id.lyt_toolbar_generic_id);
                    if (toolbarView != null) {
                        // The toolbar is an included layout, so it is bound separately and passed
                        // in as a nested binding.
                        ToolbarBinding terms = ToolbarBinding.bind(toolbarView);
                        errorCode = R.id.nestedScrollView;
                        NestedScrollView titleLabel = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
                        if (titleLabel != null) {
                            errorCode = R.id.txt_bt_failure_description;
                            Label subtitleLabel = (Label) ViewBindings.findChildViewById(rootView, R.id.txt_bt_failure_description);
                            if (subtitleLabel != null) {
                                errorCode = R.id.txt_bt_failure_title;
                                Label lastSync = (Label) ViewBindings.findChildViewById(rootView, R.id.txt_bt_failure_title);
                                if (lastSync != null) {
                                    this.binding = new ButtonsFooterBinding((ConstraintLayout) rootView, troubleShootButton, secondButton, imageBt, terms, titleLabel, subtitleLabel, lastSync);
                                    // Arguments are read only after every view is found, so a
                                    // missing view aborts before any field changes. With no
                                    // arguments at all, errorCode stays -1 and serialNumber stays
                                    // empty.
                                    Bundle args = this.getArguments();
                                    if (args != null) {
                                        this.errorCode = args.getInt("_bundle_key_bt_error_code");

                                    }

                                    Bundle args2 = this.getArguments();
                                    if (args2 != null) {
                                        String serialNumberArg = args2.getString("_bundle_key_serial_number");
                                        if (serialNumberArg != null) {
                                            this.serialNumber = serialNumberArg;
                                        }
                                    }

                                    Bundle args3 = this.getArguments();
                                    if (args3 != null) {
                                        this.fromRemote = args3.getBoolean("_bundle_key_from_remote");
                                    }

                                    ButtonsFooterBinding binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }


                                    ConstraintLayout root = binding.rootLayout;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                                    return (View) root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; errorCode then holds that view's id, which
        // is turned into its resource name for the message.
        String s = rootView.getResources().getResourceName(errorCode);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        HashMap<String, String> sync = new HashMap<>();
        sync.put("syncType", "manualSync");
        // The failure message is built from the same error code and serial number that the header
        // label shows below, so the analytics event and the screen agree. This first getValue call
        // creates or fetches the view model.
        sync.put("failureMessage", ((BluetoothSetupViewModel) this.viewModelLazy.getValue()).resolveErrorMessage(this.errorCode, this.serialNumber));
        AnalyticsTracker analyticsTracker = this.getAdobeAnalyticsInterface();
        analyticsTracker.trackState("Bluetooth Failure Screen");
        analyticsTracker.trackAction("eq_device_connect_failure", sync);
        ButtonsFooterBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        TextView toolbarTitle = binding.includedToolbar.tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbarTitle, "lytToolbarGenericId.tvTitleToolbar");
        toolbarTitle.setText(this.getString(R.string.BLUETOOTH_SETUP_TITLE));
        binding.includedToolbar.btnNavigationBack.setOnClickListener(new ClickListener(this, 6));
        binding.secondButton.setOnClickListener(new ClickDispatcher(this, 10));
        binding.firstButton.setOnClickListener(new ScreenClickDispatcher(this, 8));
        // Resolved a second time with identical inputs, so the header text matches the
        // failureMessage sent to analytics.
        String text = ((BluetoothSetupViewModel) this.viewModelLazy.getValue()).resolveErrorMessage(this.errorCode, this.serialNumber);
        binding.headerLabel.setText(text);
        OnBackPressedCallback callback = new BluetoothFailureBackCallback(this);
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Binding the callback to the view lifecycle owner removes it when the view is destroyed,
        // so a recreated view does not stack a second handler.
        dispatcher.addCallback(viewLifecycleOwner, callback);
    }

    public BluetoothFailureFragment() {

        // The owner is this fragment itself, so the BluetoothSetupViewModel lives in this
        // fragment's own ViewModelStore.
        final Function0 ownerProducer = (Function0) (new Function0() {
            @Override
            public final Fragment invoke() {
                return BluetoothFailureFragment.this;
            }
        });
        // NONE means the lazy is not synchronized; in the shown code it is first read from
        // onViewCreated, a lifecycle callback on the main thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) (new Function0() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        }));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy((Fragment) this, Reflection.getOrCreateKotlinClass(BluetoothSetupViewModel.class), (Function0) (new Function0() {
            @Override
            public final ViewModelStore invoke() {
                return ViewModelStores.resolveViewModelStore(ownerLazy, "owner.viewModelStore");
            }
        }), (Function0) (new Function0() {
            @Override
            public final CreationExtras invoke() {
                ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
                // A Fragment implements HasDefaultViewModelProviderFactory, so with this fragment
                // as owner its default creation extras are used. Empty is only a fallback for when
                // the owner lacks them or returns null.
                HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                if (defaultsOwner != null) {
                    extras = defaultsOwner.getDefaultViewModelCreationExtras();
                    if (extras != null) {
                        return extras;
                    }
                }

                extras = CreationExtras.Empty.INSTANCE;
                return extras;
            }
        }), (Function0) (new Function0() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory result;
                ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
                // The factory follows the same pattern: the owner's default factory is preferred,
                // and the fragment's own default factory is used otherwise. Here both point at
                // this fragment, because it is the owner.
                HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory ownerFactory;
                if (defaultsOwner != null) {
                    ownerFactory = defaultsOwner.getDefaultViewModelProviderFactory();
                    if (ownerFactory != null) {
                        result = ownerFactory;
                        return result;
                    }
                }

                result = BluetoothFailureFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(result, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return result;
            }
        }));
        // These defaults hold until onCreateView reads the arguments. -1 differs from the 0 that a
        // missing key yields, so having no arguments leaves a different code than having arguments
        // without the key.
        this.errorCode = -1;
        this.serialNumber = "";
    }

    static {
        NO_ERROR_CODE = 0;
    }
}

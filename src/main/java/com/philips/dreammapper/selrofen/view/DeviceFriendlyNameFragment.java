/*
 * Screen where the user names a newly added device. Its view model is created lazily from provider
 * lambdas that share one store owner, this fragment, so getViewModel returns the same instance
 * each time. onCreate fills the shared success model and reads the serial number argument,
 * onCreateView inflates the data-bound layout, and onViewCreated seeds the name, wires the save
 * button and observes the view model's error, name and errorResId LiveData. onDestroy clears the
 * static shared model.
 */
package com.philips.dreammapper.selrofen.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel;
import com.philips.sleepmapper.root.R;

import app.ble.command.CommonUtilsKt;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import app.mibevio.DeviceFriendlyNameErrorObserver;
import app.mibevio.DeviceFriendlyNameStateObserver;
import app.mibevio.DeviceFriendlyNameTextHandler;
import app.mibevio.FriendlyNameBackCallback;

import therapy.SelroFenUiModel;

import app.databinding.DeviceFriendlyNameBaseBinding;

import app.changephone.OnClickHandler;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import androidx.databinding.DataBindingUtil;

public final class DeviceFriendlyNameFragment extends Hilt_DeviceFriendlyNameFragment {

    /**
     * Assigned in onCreateView; read through getBinding, which throws if it has not been set yet.
     */
    public DeviceFriendlyNameBaseBinding binding;

    /**
     * Built in the constructor but resolved only on the first getViewModel call, so the view model
     * is not created until a lifecycle method asks for it.
     */
    public final Lazy viewModelLazy;

    /**
     * Starts empty; onViewCreated replaces it with one of two CommonUtilsKt values and posts it to
     * the view model only when it is non-empty.
     */
    public String friendlyName;

    /**
     * Stays null unless the arguments carry a string under the serial number key.
     */
    public String serialNumber;

    public static final int DEFAULT_VALUE = 0;

    public DeviceFriendlyNameFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // One lazy store owner is shared by the store, extras and factory providers, so all three
        // resolve the same owner; NONE gives a lazy without locking.
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceFriendlyNameViewModel.class),
                new ViewModelStoreProvider(storeOwner),
                new DefaultExtrasProvider(null, storeOwner),
                new ViewModelFactoryProvider(this, storeOwner));
        this.friendlyName = "";
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the view model here creates it, so sharedStore is available to the writes below.
        DeviceFriendlyNameViewModel viewModel = getViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Context drawableContext = requireContext();
        Drawable drawable = ContextCompat.getDrawable(drawableContext, R.drawable.device_added_success);
        SelroFenUiModel sharedStore = viewModel.sharedStore;
        // When sharedStore is null, title, description and image are left as they are.
        if (sharedStore != null) {
            String title = context.getString(R.string.SUCCESS_LABEL);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.SUCCESS_LABEL)");
            sharedStore.title = title;
            String message = context.getString(R.string.GOOD_TO_GO_LABEL);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.GOOD_TO_GO_LABEL)");
            sharedStore.description = message;
            sharedStore.imageDrawable = drawable;
        }
        Bundle arguments = getArguments();
        // A missing Bundle or a missing key leaves serialNumber unchanged.
        if (arguments != null) {
            String string = arguments.getString("_serial_number_keyArg");
            if (string != null) {
                this.serialNumber = string;
            }
        }
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher
        // removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new FriendlyNameBackCallback(this));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the returned root.
        this.binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_device_friendly_name, container, false);
        // Both layout variables are set before the root is returned, and the view lifecycle owner
        // lets the layout's LiveData bindings stop when the view is destroyed.
        getBinding().setFriendlyNameViewModel(getViewModel());
        getBinding().setViewModel(getViewModel().sharedStore);
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Clears the static shared model; anything reading SelroFenUiModel.sharedInstance
        // afterwards sees null.
        SelroFenUiModel.sharedInstance = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DeviceFriendlyNameBaseBinding binding = getBinding();
        TextView titleView = binding.toolbar.tvTitleToolbar;
        Context context = getContext();
        // Without a context the title is set to null, which clears the text.
        titleView.setText(context != null ? context.getString(R.string.ADD_DEVICE_TITLE) : null);
        // The toolbar back arrow is hidden on this screen, leaving back presses to the callback
        // registered in onCreate.
        binding.toolbar.btnNavigationBack.setVisibility(View.GONE);
        // The seed for the name is lastError when isLoggingEnabled is set and buffer otherwise.
        if (CommonUtilsKt.isLoggingEnabled) {
            String advSerialNumber1 = CommonUtilsKt.lastError;
            friendlyName = advSerialNumber1;
        } else {
            String advSerialNumber = CommonUtilsKt.buffer;
            friendlyName = advSerialNumber;
        }
        binding.saveButton.setOnClickListener(new OnClickHandler(this, binding, 1));
        // An empty seed is not posted, so name keeps whatever value the view model already holds.
        if (friendlyName.length() > 0) {
            DeviceFriendlyNameViewModel viewModel = getViewModel();
            String str = this.friendlyName;
            Intrinsics.checkNotNullParameter(str, "friendlyName");
            // postValue delivers on the main thread later, so the name observer sees this value
            // only after this method returns.
            viewModel.name.postValue(str);
        }
        DeviceFriendlyNameViewModel viewModel2 = getViewModel();
        LiveData error = viewModel2.error;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // All three observers are tied to the view lifecycle owner, so they are removed when the
        // view is destroyed and do not pile up when onViewCreated runs again.
        error.observe(viewLifecycleOwner, new FunctionObserver(new DeviceFriendlyNameStateObserver(this)));
        LiveData name = viewModel2.name;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // The name observer hands each value back to the view model.
        name.observe(viewLifecycleOwner2, new FunctionObserver(new DeviceFriendlyNameTextHandler(viewModel2)));
        LiveData errorResId = viewModel2.errorResId;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        errorResId.observe(viewLifecycleOwner3, new FunctionObserver(new DeviceFriendlyNameErrorObserver(this)));
    }

    /**
     * The first call creates the view model through the lazy; later calls return the same
     * instance.
     */
    public final DeviceFriendlyNameViewModel getViewModel() {
        return (DeviceFriendlyNameViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Returns the binding set in onCreateView; before that it throws the Kotlin
     * uninitialized-property exception naming mBinding, and the throw null after it only ends the
     * method because the call before it always throws.
     */
    public final DeviceFriendlyNameBaseBinding getBinding() {
        DeviceFriendlyNameBaseBinding deviceFriendlyNameBaseBinding = this.binding;
        if (deviceFriendlyNameBaseBinding != null) {
            return deviceFriendlyNameBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}

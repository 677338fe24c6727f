/*
 * Shows the remote device screen and drives navigation from the devices state of
 * RemoteDevicesViewModel. The constructor builds a lazily created view model whose store, creation
 * extras and factory all come from one owner lazy wrapping this fragment. onCreateView inflates
 * and stores the binding. onViewCreated wires the add button, starts a coroutine in the view model
 * scope, registers a back-press handler and observes devices. Each UiState then toggles the
 * progress spinner, navigates to Bluetooth setup or the connecting screen, or fills the device
 * card. onDestroyView clears the static RemoteNoDeviceAddedModel instance.
 */
package com.philips.dreammapper.remote.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import app.consent.RemoteSetupState;
import app.consent.UiState;
import app.databinding.RemoteDevicesBindingBase;
import app.feed.model.DbDevice;
import app.remote.NavigateOnDeviceAddedCoroutine;
import app.remote.callbacks.DevicesBackPressHandler;
import app.remote.model.RemoteNoDeviceAddedModel;
import app.text.matching.StringPrefixCheck;
import app.ui.playercontrols.DispatchClickListener;
import androidx.lifecycle.ViewModelKt;

import com.philips.dreammapper.remote.viewmodel.RemoteDevicesViewModel;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

import coroutines.CoroutineLauncher;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewutils.ViewUtils;

public final class RemoteDevicesFragment extends Hilt_RemoteDevicesFragment {
    public static final int STABILITY = 0;
    /**
     * Nothing is created until getViewModel first reads this; later reads return the same
     * instance.
     */
    public final Lazy viewModelLazy;
    public RemoteDevicesBindingBase mBinding;

    public RemoteDevicesFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // This one owner lazy is shared by the store, extras and factory suppliers, so all three
        // resolve the same owner, which is this fragment.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentSupplier));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RemoteDevicesViewModel.class), new ViewModelStoreSupplier(lazy), new CreationExtrasSupplier(null, lazy), new FactorySupplier(this, lazy));
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has assigned
     * mBinding; the trailing return is never reached.
     */
    public final RemoteDevicesBindingBase getMBinding() {
        RemoteDevicesBindingBase addDeviceBaseBinding = this.mBinding;
        if (addDeviceBaseBinding != null) {
            return addDeviceBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    public final RemoteDevicesViewModel getViewModel() {
        return (RemoteDevicesViewModel) this.viewModelLazy.getValue();
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        RemoteDevicesBindingBase binding = RemoteDevicesBindingBase.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.mBinding = binding;
        View root = getMBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the shared model instance
        if (RemoteNoDeviceAddedModel.instance == null) {
            RemoteNoDeviceAddedModel.instance = new RemoteNoDeviceAddedModel(null, null, null, null, 15);
        }
        // Whatever instance held before, these two checks leave it null: a missing instance is
        // first created and then cleared.
        if (RemoteNoDeviceAddedModel.instance != null) {
            RemoteNoDeviceAddedModel.instance = null;
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getMBinding().addDeviceButton.setOnClickListener(new DispatchClickListener(this, 29));
        RemoteDevicesViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // This runs in viewModelScope, so it outlives the view and is cancelled only when the view
        // model is cleared. Each onViewCreated starts another one.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new NavigateOnDeviceAddedCoroutine(viewModel, null), 3, null);
        // Binding the callback to the view lifecycle owner removes it when the view is destroyed,
        // so a recreated view does not stack handlers.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new DevicesBackPressHandler(this));

        // Maps each UiState emitted by devices to UI work. Only Placeholder shows the spinner and
        // only unrecognised states hide it, so the navigation and device-card branches leave it as
        // it was.
        final class UiStateHandler extends Lambda implements Function1 {
            public UiStateHandler() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                UiState uiState = (UiState) obj;
                if (uiState instanceof UiState.Placeholder) {
                    ProgressBar progressBar = RemoteDevicesFragment.this.getMBinding().progressCircular;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "mBinding.progressCircular");
                    ViewUtils.showView(progressBar);
                } else {
                    boolean z = uiState instanceof RemoteSetupState.RemoteBtSetupScreen;
                    String str = null;
                    if (z) {
                        List<DbDevice> list = ((RemoteSetupState.RemoteBtSetupScreen) uiState).deviceList;
                        // When deviceList is null, str stays null and no navigation happens.
                        if (list != null) {
                            Objects.requireNonNull(RemoteDevicesFragment.this.getViewModel());
                            // First device whose serial number starts with "D" and is longer than 13 characters
                            Iterator<DbDevice> iterator = list.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    str = null;
                                    break;
                                }
                                DbDevice next = iterator.next();
                                String serialNumber = next.serialNumber;
                                Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
                                // For example, "D12345678901234" (15 characters) qualifies, while
                                // "D123" is too short and an empty string already fails the
                                // isEmpty check.
                                if ((!TextUtils.isEmpty(serialNumber) && StringPrefixCheck.startsWith(serialNumber, "D", false, 2) && serialNumber.length() > 13 ? 1 : 0) != 0) {
                                    str = next.serialNumber;
                                    break;
                                }
                            }
                            // With a non-null list and no qualifying device this throws
                            // UninitializedPropertyAccessException, so the navigation below only
                            // runs with a found serial.
                            if (str == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("serialNumber");
                                throw null;
                            }
                        }
                        if (str != null) {
                            RemoteDevicesFragment remoteDevicesFragment = RemoteDevicesFragment.this;
                            Objects.requireNonNull(remoteDevicesFragment);
                            Bundle bundle = new Bundle();
                            bundle.putString("_bundle_key_serial_number", str);
                            bundle.putBoolean("_bundle_key_from_remote", true);
                            Navigation.findNavController(remoteDevicesFragment.requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_remote_to_bluetoothsetup, bundle);
                        }
                    } else if (uiState instanceof RemoteSetupState.RemoteConnectingScreen) {
                        List<DbDevice> list2 = ((RemoteSetupState.RemoteConnectingScreen) uiState).deviceList;
                        // Navigation happens only for a non-empty list, and it passes no
                        // arguments; a null or empty list leaves the screen unchanged.
                        if (!(list2 == null || list2.isEmpty())) {
                            FragmentActivity requireActivity = RemoteDevicesFragment.this.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            Navigation.findNavController(requireActivity, R.id.nav_host_fragment).navigate(R.id.action_remote_to_connecting_screen, null);
                        }
                    } else if (uiState instanceof RemoteSetupState.RemoteDeviceAddingScreen) {
                        RemoteSetupState.RemoteDeviceAddingScreen remoteDeviceAddingScreen = (RemoteSetupState.RemoteDeviceAddingScreen) uiState;
                        RemoteNoDeviceAddedModel remoteNoDeviceAddedModel = remoteDeviceAddingScreen.data;
                        RemoteDevicesFragment remoteDevicesFragment2 = RemoteDevicesFragment.this;
                        TextView textView = remoteDevicesFragment2.getMBinding().deviceName;
                        RemoteDevicesViewModel devicesViewModel = remoteDevicesFragment2.getViewModel();
                        List<DbDevice> list3 = remoteDeviceAddingScreen.deviceList;
                        Objects.requireNonNull(devicesViewModel);
                        // For example, two devices show REMOTE_MULTIPLE_DEVICES, and one device
                        // shows its friendly name, or its serial when that name is empty. A null
                        // list, zero devices or three or more devices show an empty name.
                        if (list3 != null && list3.size() == 2) {
                            str = devicesViewModel.application.getString(R.string.REMOTE_MULTIPLE_DEVICES);
                            Intrinsics.checkNotNullExpressionValue(str, "appContext.getString(R.s\u2026.REMOTE_MULTIPLE_DEVICES)");
                        } else if (list3 != null && list3.size() == 1) {
                            str = list3.get(0).deviceFriendlyName;
                            if (str.length() == 0) {
                                str = list3.get(0).serialNumber;
                            }
                        } else {
                            str = "";
                        }
                        textView.setText(str);
                        // Each of the four resource ids in the model is optional; a null leaves
                        // the matching view showing whatever it had before.
                        Number number = remoteNoDeviceAddedModel.imageDrawable;
                        if (number != null) {
                            remoteDevicesFragment2.getMBinding().deviceImage.setImageResource(number.intValue());
                        }
                        Number number2 = remoteNoDeviceAddedModel.remoteTitle;
                        if (number2 != null) {
                            remoteDevicesFragment2.getMBinding().deviceAddedLabel.setText(remoteDevicesFragment2.getString(number2.intValue()));
                        }
                        Number number3 = remoteNoDeviceAddedModel.remoteDescription;
                        if (number3 != null) {
                            remoteDevicesFragment2.getMBinding().deviceAddedDescription.setText(remoteDevicesFragment2.getString(number3.intValue()));
                        }
                        Number number4 = remoteNoDeviceAddedModel.remoteBtnLabel;
                        if (number4 != null) {
                            remoteDevicesFragment2.getMBinding().addDeviceButton.setText(remoteDevicesFragment2.getString(number4.intValue()));
                        }
                    } else {
                        ProgressBar progressBar2 = RemoteDevicesFragment.this.getMBinding().progressCircular;
                        Intrinsics.checkNotNullExpressionValue(progressBar2, "mBinding.progressCircular");
                        ViewUtils.hideView(progressBar2);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, and
        // LiveData sends the current state as soon as the observer becomes active.
        LiveData<UiState> liveData = getViewModel().devices;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final UiStateHandler uiStateHandler = new UiStateHandler();
        liveData.observe(viewLifecycleOwner, new FunctionObserver(uiStateHandler));
    }

}

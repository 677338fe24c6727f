/*
 * Shows the connecting screen while the app connects to a remote device. It gets a
 * RemoteControlViewModel shared through the remote_nav back-stack entry and a ManualSyncViewModel
 * from the host activity, both created lazily on first use. onCreateView inflates the layout and
 * stores the binding; onViewCreated starts a manual sync, cancels queued background sync work,
 * subscribes observers to the remote view model's streams, launches the device-connection
 * coroutine and registers a back-press callback. showConnectionError reads the title label from
 * the binding, so it must run only after onCreateView.
 */
package com.philips.dreammapper.remote.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import permission.PermissionManager;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.manualsync.ManualSyncViewModel;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;

import app.remote.callbacks.BackPressBlocker;
import app.remote.callbacks.ConnectRequestObserver;
import app.remote.callbacks.ConnectingEventObserver;
import app.remote.callbacks.ConnectingNavigationObserver;
import app.remote.callbacks.ConnectingStatusObserver;
import app.remote.callbacks.ConnectionResultObserver;
import app.remote.callbacks.DeviceStateObserver;

import app.remote.DeviceToConnectCoroutine;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.databinding.ProgressHeaderBinding;

public final class RemoteConnectingFragment extends BaseFragment {

    public static final int $r8$clinit = 0;
    public ProgressHeaderBinding binding;

    public final kotlin.Lazy remoteControlViewModel;
    public final kotlin.Lazy manualSyncViewModel;

    public PermissionManager lifecycleHelper;

    public static final int REQUEST_CODE = 0;

    public RemoteConnectingFragment() {
        // The lazy entry is resolved only when a provider first asks for it, which is after the
        // fragment is on the back stack, not at construction.
        kotlin.Lazy navEntry = kotlin.LazyKt.lazy(new NavControllerProvider(this, com.philips.sleepmapper.root.R.id.remote_nav));

        // Supplies this fragment's own default factory, used with the navigation entry's store and
        // extras below.
        final class defaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return RemoteConnectingFragment.this.getDefaultViewModelProviderFactory();
            }

            defaultFactoryProvider() {
                super(0);
            }
        }

        // Scoped to the remote_nav back-stack entry, so the same RemoteControlViewModel instance
        // is shared by fragments of that graph while the entry exists.
        this.remoteControlViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RemoteControlViewModel.class),
                new NavStoreProvider(navEntry),
                new NavExtrasProvider(null, navEntry),
                new defaultFactoryProvider()
        );

        // Scoped to the host activity, so this ManualSyncViewModel is the instance other fragments
        // of the activity get from its store.
        this.manualSyncViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ManualSyncViewModel.class),
                new ActivityStoreProvider(this),
                new ActivityExtrasProvider(null, this),
                new ActivityFactoryProvider(this)
        );
    }

    // Opens the failure screen with the error code and the remote's name.
    public static final void showConnectionError(RemoteConnectingFragment fragment, int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("_bundle_key_bt_error_code", errorCode);
        ProgressHeaderBinding binding = fragment.binding;
        // Called before onCreateView has set the binding, this throws
        // UninitializedPropertyAccessException naming binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The title label's current text is sent as the remote's name, so the failure screen can
        // show it as its own title.
        bundle.putString("_bundle_key_remote_friendly_name", binding.titleLabel.getText().toString());
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                .navigate(com.philips.sleepmapper.root.R.id.action_remote_connection_to_failure, bundle);
    }

    /**
     * The first call creates or fetches the view model from the remote_nav entry's store.
     */
    public final RemoteControlViewModel getRemoteControlViewModel() {
        return (RemoteControlViewModel) this.remoteControlViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);

        // The permission manager holds the fragment through a WeakReference, so it does not keep
        // the fragment alive after it is gone.
        PermissionManager manager = new PermissionManager(new WeakReference(this), null, null);
        this.lifecycleHelper = manager;

        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        ProgressHeaderBinding binding = DataBindingUtil.inflate(
                inflater,
                com.philips.sleepmapper.root.R.layout.remote_connecting_fragment,
                container,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // showConnectionError depends on this field. It stays null until this line runs.
        this.binding = binding;

        View r = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(r, "binding.root");
        return r;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((ManualSyncViewModel) manualSyncViewModel.getValue()).startSync();
        // Cancels any WorkManager work enqueued under the unique name BackgroundSyncWorker while
        // this screen handles syncing.
        getRemoteControlViewModel().analyticsTracker.workManager.cancelUniqueWork("BackgroundSyncWorker");

        RemoteControlViewModel remoteControlViewModel = getRemoteControlViewModel();
        // Every observer is bound to the view lifecycle, so LiveData removes them when the view is
        // destroyed and a recreated view does not receive duplicate callbacks.
        remoteControlViewModel.connectionResult.observe(getViewLifecycleOwner(), new ObserverAdapter(new ConnectionResultObserver(remoteControlViewModel, this)));
        remoteControlViewModel.deviceState.observe(getViewLifecycleOwner(), new ObserverAdapter(new DeviceStateObserver(this, remoteControlViewModel)));
        remoteControlViewModel.connectRequest.observe(getViewLifecycleOwner(), new ObserverAdapter(new ConnectRequestObserver(remoteControlViewModel)));
        getRemoteControlViewModel().getBluetoothEvent().observe(getViewLifecycleOwner(), new ObserverAdapter(new ConnectingEventObserver(this)));
        getRemoteControlViewModel().selectedMode.observe(getViewLifecycleOwner(), new ObserverAdapter(new ConnectingStatusObserver(this)));
        getRemoteControlViewModel().navigationEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(new ConnectingNavigationObserver(this)));

        RemoteControlViewModel viewModel = getRemoteControlViewModel();
        Objects.requireNonNull(viewModel);
        // Runs in the view model's scope, so the connection coroutine survives view recreation and
        // is cancelled only when the view model is cleared.
        coroutines.CoroutineLauncher.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                null,
                0,
                new DeviceToConnectCoroutine(viewModel, null),
                3,
                null
        );

        // The callback is tied to the view lifecycle owner, so the dispatcher drops it when this
        // view is destroyed.
        BackPressBlocker blocker = new BackPressBlocker();
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        dispatcher.addCallback(lifecycleOwner, blocker);
    }
}

package com.philips.dreammapper.remote.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.RemoteControlBindingBase;
import app.databinding.RemoteControlUiBindingBase;
import app.remote.callbacks.AppBarOffsetListener;
import app.remote.callbacks.HomeLoadingObserver;
import app.remote.callbacks.HomeToggleErrorObserver;
import app.remote.callbacks.HomeToggleFailureObserver;
import app.remote.callbacks.SpeedLabelObserver;
import app.remote.callbacks.TempSeekBarListener;
import app.remote.model.RemoteControlUiModel;
import app.remote.model.RemoteDeviceTypeModel;

import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;
import com.philips.sleepmapper.root.R;

import details.SelroFenDetailsAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The remote control's home screen, shown once the therapy device is connected: the device's
 * name and therapy state, and the blower's start/stop buttons, which the layout's binding
 * (RemoteControlBinding) sends to RemoteControlViewModel.setBlowerState. Written from its Hilt
 * base, its binding, the hub's injection (detailsAdapter) and its callers: the view model is the
 * one the connecting screen used, scoped to the remote_nav graph.
 */
public final class RemoteControlHomeFragment extends Hilt_RemoteControlHomeFragment {
    public RemoteControlBindingBase binding;
    public SelroFenDetailsAdapter detailsAdapter;
    public final Lazy viewModelLazy;
    /** The same binding under the name the settings' callbacks read. */
    public RemoteControlBindingBase mBinding;
    /** Read by the callbacks before they use the screen. */
    public static final int REQUEST_CODE = 0;
    /*
     * The settings' last confirmed slider positions (a failed write puts its slider back there)
     * and the confirmed heated-tube temperature and flex levels.
     */
    public int rampPressureProgress;
    public int rampTimeProgress;
    public int humidifierLevelProgress;
    public int advanceLevelProgress;
    public int currentHeatedTemperatureLevel;
    public int currentFlexLevel;

    public RemoteControlHomeFragment() {
        Lazy navEntry = LazyKt.lazy(new NavControllerProvider(this, R.id.remote_nav));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RemoteControlViewModel.class),
                new NavStoreProvider(navEntry),
                new NavExtrasProvider(null, navEntry),
                new DefaultFactoryProvider(this));
    }

    public final RemoteControlViewModel getViewModel() {
        return (RemoteControlViewModel) this.viewModelLazy.getValue();
    }

    public final RemoteControlBindingBase getBinding() {
        RemoteControlBindingBase remoteControlBinding = this.binding;
        if (remoteControlBinding != null) {
            return remoteControlBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remote_control_home, container, false);
        this.mBinding = this.binding;
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setViewModel(getViewModel());
        // The screen's state (device name, therapy running) is the process-wide model the view
        // model keeps.
        getBinding().setModel(RemoteControlUiModel.instance);
        // The settings include takes the same view model (its switches send through it) and the
        // models that show or hide its settings and size its sliders.
        getBinding().controls.setViewModel(getViewModel());
        getBinding().controls.setModeHandler(RemoteControlUiModel.instance);
        getBinding().controls.setRemoteHandler(RemoteDeviceTypeModel.instance);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getAdobeAnalyticsInterface().trackScreen("Remote Control Home Screen");
        getBinding().toolbar.setNavigationOnClickListener(clicked -> navigateBack());
        // The settings go to the connected device; each slider sends its setting when a drag ends
        // and its callback shows the device's answer.
        getViewModel().applyDeviceConfig();
        RemoteControlUiBindingBase controls = getBinding().controls;
        controls.rampPressureSlider.setOnSeekBarChangeListener(new TempSeekBarListener(this));
        controls.rampTimeSeekBar.setOnSeekBarChangeListener(new RampTimeSeekListener(this));
        controls.humidifierSeekBar.setOnSeekBarChangeListener(new HumidifierLevelSeekListener(this));
        controls.levelSeekBar.setOnSeekBarChangeListener(new AdvanceHumidifierLevelSeekListener(this));
        controls.heatedTemperatureSeekBar.setOnSeekBarChangeListener(new ValueSeekBarListener(this));
        controls.flexSeekBar.setOnSeekBarChangeListener(new FlexSeekBarListener(this));
        controls.tubeSizeSlider.setOnSeekBarChangeListener(new TubeSizeSeekListener(this));
        // The blower's result (start/stop buttons) and the two switches' results.
        getViewModel().getBlowerOnWriteable().observe(getViewLifecycleOwner(), new ObserverAdapter(new HomeLoadingObserver(this)));
        getViewModel().getGetIsRunning().observe(getViewLifecycleOwner(), new ObserverAdapter(new HomeToggleErrorObserver(this)));
        getViewModel().getGetIsHeating().observe(getViewLifecycleOwner(), new ObserverAdapter(new HomeToggleFailureObserver(this)));
        getBinding().appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // The device's current settings, read as the screen opens, are shown on their sliders (mask
        // resistance; the flex level when the device offers Flex).
        getViewModel().getGetSerial().observe(getViewLifecycleOwner(), new ObserverAdapter(new SpeedLabelObserver(this)));
        getViewModel().getCount().observe(getViewLifecycleOwner(), level -> {
            if (level != null) {
                getBinding().controls.flexSeekBar.setProgress(level - 1);
                new FlexValueHandler(this, level).invoke(null);
            }
        });
        getViewModel().readSettings();
    }

    public int getRampTimeProgress() {
        return rampTimeProgress;
    }

    public void setRampTimeProgress(int progress) {
        rampTimeProgress = progress;
    }

    public int getHumidifierLevelProgress() {
        return humidifierLevelProgress;
    }

    public void setHumidifierLevelProgress(int progress) {
        humidifierLevelProgress = progress;
    }

    public int getAdvanceLevelProgress() {
        return advanceLevelProgress;
    }

    public void setAdvanceLevelProgress(int progress) {
        advanceLevelProgress = progress;
    }

    /** Tells the user what went wrong with a setting (the callbacks' error message). */
    public static void showMessage(RemoteControlHomeFragment fragment, String message) {
        android.widget.Toast.makeText(fragment.requireContext(), message, android.widget.Toast.LENGTH_LONG).show();
    }

    /** The fragment's own default factory (Hilt's), as the connecting screen uses. */
    private static final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        private final RemoteControlHomeFragment fragment;

        DefaultFactoryProvider(RemoteControlHomeFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            return fragment.getDefaultViewModelProviderFactory();
        }
    }
}

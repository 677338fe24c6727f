package app.remote.callbacks;

import com.philips.dreammapper.remote.view.RemoteConnectingFragment;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The connecting screen's observer of the device state: whether the connected therapy device is
 * ready for the remote control's commands. Written from its caller (RemoteConnectingFragment).
 */
public final class DeviceStateObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final RemoteConnectingFragment fragment;
    public final RemoteControlViewModel viewModel;

    public DeviceStateObserver(RemoteConnectingFragment fragment, RemoteControlViewModel viewModel) {
        super(1);
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object ready) {
        this.viewModel.setDeviceReady(Boolean.TRUE.equals(ready));
        return Unit.INSTANCE;
    }
}

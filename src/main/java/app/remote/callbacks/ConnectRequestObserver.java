/*
 * Observer that starts the view model's connection when it receives true. False does nothing, and
 * each call returns Unit.
 */
package app.remote.callbacks;

import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ConnectRequestObserver extends Lambda implements Function1 {
    public final RemoteControlViewModel viewModel;

    public ConnectRequestObserver(RemoteControlViewModel remoteControlViewModel) {
        super(1);
        this.viewModel = remoteControlViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean shouldConnect = (Boolean) obj;
        // A null value throws here, before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(shouldConnect, "shouldConnect");
        if (shouldConnect.booleanValue()) {
            this.viewModel.connect();
        }
        return Unit.INSTANCE;
    }
}

package app.remote.callbacks;

import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ConnectRequestObserver extends Lambda implements Function1 {
    public final RemoteControlViewModel this_with;

    public ConnectRequestObserver(RemoteControlViewModel remoteControlViewModel) {
        super(1);
        this.this_with = remoteControlViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean bool2 = (Boolean) obj;
        // A null value fails here with the name "shouldConnect". false is ignored, and only true
        // starts connect().
        Intrinsics.checkNotNullExpressionValue(bool2, "shouldConnect");
        if (bool2.booleanValue()) {
            this.this_with.connect();
        }
        return Unit.INSTANCE;
    }
}

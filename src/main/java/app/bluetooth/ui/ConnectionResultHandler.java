/*
 * Reacts to a Boolean connection result: true asks the view model to start setup, and false sends
 * the fragment to its failure path with error code 2013.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectionResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BluetoothSetupFragment fragment;
    /**
     * The view model is passed in separately from the fragment, so startSetup runs on whichever
     * model the caller supplied, not on one read from the fragment.
     */
    public final BluetoothSetupViewModel model;

    public ConnectionResultHandler(BluetoothSetupViewModel bluetoothSetupViewModel, BluetoothSetupFragment fragment) {
        super(1);
        this.model = bluetoothSetupViewModel;
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(Boolean bool) {
        boolean isConnected = bool.booleanValue();
        if (isConnected) {
            this.model.startSetup();
        } else {
            BluetoothSetupFragment.navigateToFailure(this.fragment, 2013);
        }
        return Unit.INSTANCE;
    }
}

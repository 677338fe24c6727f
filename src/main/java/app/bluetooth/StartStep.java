/*
 * Connection state whose advance() sets priority 2010 and whose reportError() moves the connection
 * to PollStep, reusing the same weak reference. retry() and onFinish() do nothing.
 * BondResultHandler.start() puts a connection into this state after bonding fails.
 */
package app.bluetooth;

import connection.ConnectionState;

import java.lang.ref.WeakReference;

public class StartStep extends ConnectionState
{
    public StartStep(final WeakReference<BaseDeviceConnection> weakReference) {
        super(weakReference);
    }
    
    @Override
    public void advance() {
        final BaseDeviceConnection baseDeviceConnection = (BaseDeviceConnection)((WeakReference<?>)this.reference).get();
        if (baseDeviceConnection != null) {
            baseDeviceConnection.setPriority(2010);
        }
    }
    
    @Override
    public void retry() {
    }
    
    @Override
    public void reportError() {
        final BaseDeviceConnection baseDeviceConnection = (BaseDeviceConnection)((WeakReference<?>)this.reference).get();
        if (baseDeviceConnection != null) {
            baseDeviceConnection.changeState(new PollStep((WeakReference<BaseDeviceConnection>)this.reference));
        }
    }
    
    @Override
    public void onFinish() {
    }
}

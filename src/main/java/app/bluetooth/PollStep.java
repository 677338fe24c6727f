/*
 * Connection state whose advance() sets priority 2004 and whose reportError() sends 2004 to the
 * connection's ConnectResultHandler. retry() asks the connection's protocol to run onConnected
 * with the connection's state handler. All three act only while the weak reference still holds the
 * connection.
 */
package app.bluetooth;

import connection.ConnectionState;

import java.lang.ref.WeakReference;

public class PollStep extends ConnectionState
{
    public PollStep(final WeakReference<BaseDeviceConnection> weakReference) {
        super(weakReference);
    }
    
    @Override
    public void advance() {
        final BaseDeviceConnection baseDeviceConnection = (BaseDeviceConnection)((WeakReference<?>)this.reference).get();
        if (baseDeviceConnection != null) {
            baseDeviceConnection.setPriority(2004);
        }
    }
    
    @Override
    public void reportError() {
        final BaseDeviceConnection baseDeviceConnection = (BaseDeviceConnection)((WeakReference<?>)this.reference).get();
        // StartStep.reportError() moves a connection into this state.
        if (baseDeviceConnection != null) {
            ((ConnectResultHandler)baseDeviceConnection.callback).onResult(baseDeviceConnection, 2004);
        }
    }
    
    @Override
    public void retry() {
        final BaseDeviceConnection baseDeviceConnection = (BaseDeviceConnection)((WeakReference<?>)this.reference).get();
        if (baseDeviceConnection != null) {
            baseDeviceConnection.protocol.onConnected(((BaseDeviceConnection)((WeakReference<?>)this.reference).get()).stateHandler);
        }
    }
    
    @Override
    public void onFinish() {
    }
}

/*
 * Connection state entered just before a queued task runs. advance() sets the connection's
 * priority to 2005, and reportError() sends 2005 to its ConnectResultHandler. retry() and
 * onFinish() do nothing. Each acting method first checks that the weakly held connection is still
 * alive.
 */
package app.bluetooth;

import connection.ConnectionState;

import java.lang.ref.WeakReference;

public class FailedStep extends ConnectionState
{
    public FailedStep(final WeakReference<BaseDeviceConnection> weakReference) {
        super(weakReference);
    }
    
    @Override
    public void advance() {
        final BaseDeviceConnection baseDeviceConnection = (BaseDeviceConnection)((WeakReference<?>)this.reference).get();
        if (baseDeviceConnection != null) {
            baseDeviceConnection.setPriority(2005);
        }
    }
    
    @Override
    public void retry() {
    }
    
    @Override
    public void reportError() {
        final BaseDeviceConnection baseDeviceConnection = (BaseDeviceConnection)((WeakReference<?>)this.reference).get();
        if (baseDeviceConnection != null) {
            ((ConnectResultHandler)baseDeviceConnection.callback).onResult(baseDeviceConnection, 2005);
        }
    }
    
    @Override
    public void onFinish() {
    }
}

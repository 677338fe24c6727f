package app.bluetooth;

import callbacks.ConnectionListener;

/**
 * Receives connection progress. onResult pairs a request with the listener for its outcome.
 */
public interface StateListener
{
    void onConnected(ConnectionRequest p0);
    
    void onOpen();
    
    void onResult(ConnectionRequest p0, ConnectionListener p1);
}

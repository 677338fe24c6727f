/*
 * Three callbacks: two receive the ConnectionRequest, and one also receives a ConnectionListener.
 */
package app.bluetooth;

import callbacks.ConnectionListener;

public interface StateListener
{
    void onConnected(ConnectionRequest request);
    
    void onOpen();
    
    void onResult(ConnectionRequest request, ConnectionListener listener);
}

package app.bluetooth;

import callbacks.Lifecycle;

/**
 * stop() means the bond is in place and starts a new ConnectThread. start() fails the connection
 * with 2007.
 */
public class ReconnectCallback implements Lifecycle {
    public final SocketConnector owner;

    public ReconnectCallback(final SocketConnector owner) {
        this.owner = owner;
    }

    @Override
    public void stop() {
        ConnectThread t = new ConnectThread(owner.request, owner);
        t.start();
    }

    @Override
    public void start() {
        owner.fail(owner.connection, 2007);
    }
}

/*
 * Runnable for failure reports. Kind 0 sends error 1 with null data to a write task's callback.
 * Every other kind treats the target as a GattConnector and reports code 2006 for its device to a
 * ConnectResultHandler callback.
 */
package app.bluetooth;

public final class DelayedTask implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CharacteristicWriteTask) target).callback.onError(null, 1);
                break;
            default:
                GattConnector connector = (GattConnector) target;
                ((ConnectResultHandler) connector.callback).onResult(connector.device, 2006);
                break;
        }
    }
}

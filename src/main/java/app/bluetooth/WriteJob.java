/*
 * Queued task of type 1 that writes its payload to a classic Bluetooth output stream and flushes
 * it. It then calls connect() and read() on the connection with the same callback. An IOException
 * from any of these steps sends null with code 1 to the callback, cast as ChannelCallback, and
 * moves the connection back to QueueDrainStep.
 */
package app.bluetooth;

import callbacks.DataCallback;

import app.ble.command.ChannelCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class WriteJob extends QueuedTask
{
    public final BluetoothConnection device;
    public final OutputStream output;
    public final byte[] payload;
    
    public WriteJob(final BluetoothConnection device, final OutputStream output, final byte[] payload, final DataCallback dataCallback) {
        super(1, dataCallback);
        this.device = device;
        this.output = output;
        this.payload = payload;
    }
    
    @Override
    public void execute() {
        try {
            this.output.write(this.payload);
            this.output.flush();
            this.device.connect();
            this.device.read(this.callback);
        }
        catch (IOException ex) {
            ((ChannelCallback)this.callback).onResult(null, 1);
            this.device.changeState(new QueueDrainStep(new WeakReference<BaseDeviceConnection>(this.device)));
        }
    }
}

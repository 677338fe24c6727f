/*
 * Queued task of type 0 that reads one answer from an input stream within 13 seconds. execute()
 * creates the StreamPair reader once and calls startReading(). startReading() reopens the result
 * gate, replaces any pending time-out and starts a BackgroundTask on the reader on a new thread.
 * writeBytes() is the single exit. Whether called with data or, from the time-out, with null and
 * 2011, it cancels the time-out and forwards only the first call to the DataCallback on a new
 * thread.
 */
package app.bluetooth;

import android.os.Handler;
import android.os.Looper;


import callbacks.DataCallback;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class ReadJob extends QueuedTask
{
    public static final int DEFAULT_FLAG = 0;
    public final InputStream input;
    public final AtomicBoolean writeInProgress;
    public StreamPair reader;
    public Handler timeoutHandler;
    public Runnable timeoutTask;
    
    public void startReading() {
        if (reader != null) {
            // Clearing the flag reopens the gate in writeBytes, so a re-executed job can deliver
            // one new result.
            writeInProgress.set(false);
            if (timeoutHandler != null && timeoutTask != null) {
                timeoutHandler.removeCallbacks(timeoutTask);
            } else {
                timeoutHandler = new Handler(Looper.getMainLooper());
            }
            // At the time-out the read ends with code 2011 (no answer).
            timeoutTask = () -> writeBytes(null, 2011);
            timeoutHandler.postDelayed(timeoutTask, 13000);
            new Thread(new BackgroundTask(reader, 1)).start();
        }
    }
    
    public void writeBytes(final byte[] array, final int n) {
        if (timeoutHandler != null && timeoutTask != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            timeoutHandler = null;
        }
        // Only the first result after startReading() is handed on
        if (writeInProgress.compareAndSet(false, true)) {
            new Thread(() -> callback.onResult(array, n)).start();
        }
    }
    
    public ReadJob(final InputStream input, final DataCallback dataCallback) {
        super(0, dataCallback);
        this.input = input;
        this.writeInProgress = new AtomicBoolean(false);
    }
    
    @Override
    public void execute() {
        if (this.reader == null) {
            this.reader = new StreamPair(this.input, this);
        }
        this.startReading();
    }
}

package app.bluetooth;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.ble.command.CommandCallback;

/**
 * The kind picks the action. 0 reports value as success and 1 reports it as failure, both to the
 * callback of a QueuedTask target.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DispatchRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CommandCallback) ((QueuedTask) this.target).callback).onSuccess(null, this.value);
                return;
            case 1:
                int state = BleConnection.DEFAULT_STATE;
                ((CommandCallback) ((QueuedTask) this.target).callback).onFailure(null, this.value);
                return;
            // Any other kind treats the target as a SideSheetBehavior. The call is skipped when D
            // yields no view.
            default:
                View view = (View) ((SideSheetBehavior) this.target).D.get();
                if (view != null) {
                    ((SideSheetBehavior) this.target).C(view, this.value, false);
                }
                return;
        }
    }
}

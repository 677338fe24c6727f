package app.bluetooth.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.philips.dreammapper.bluetoothsetup.view.SystemOneDialogFragment;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Holds no state, so one shared instance can serve every dialog.
     */
    public static final BackKeyListener instance = new BackKeyListener();

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = SystemOneDialogFragment.DEFAULT_FLAGS;
        // Consume the back key so the dialog cannot be dismissed with it
        return i == 4;
    }
}

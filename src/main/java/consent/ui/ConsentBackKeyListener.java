/*
 * Stateless dialog key listener, shared as a single instance, that swallows the back key.
 */
package consent.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.philips.dreammapper.consent.view.ConsentDialogFragment;

public final class ConsentBackKeyListener implements DialogInterface.OnKeyListener {

    public static final ConsentBackKeyListener INSTANCE = new ConsentBackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int i = ConsentDialogFragment.STABILITY;
        // True consumes the event, so back never reaches the dialog's default dismissal; every
        // other key returns false and is handled normally.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

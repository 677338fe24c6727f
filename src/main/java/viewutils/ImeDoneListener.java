/*
 * Runs a callback when the keyboard's Done action fires on a text view and ignores every other
 * editor action.
 */
package viewutils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final Function0<Unit> callback;

    public ImeDoneListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        Function0 it = this.callback;
        Intrinsics.checkNotNullParameter(it, "$callback");
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            it.invoke();
        }
        // Returning false leaves the event unconsumed, so the view's default handling of the
        // action still runs.
        return false;
    }
}

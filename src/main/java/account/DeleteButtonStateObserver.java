/*
 * Kotlin one-argument function that copies each observed Boolean onto the enabled state of the
 * confirm fragment's cancel button and returns Unit.
 */
package account;

import android.widget.Button;

import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteButtonStateObserver extends Lambda implements Function1 {
    public final DeleteAccountConfirmFragment fragment;

    public DeleteButtonStateObserver(DeleteAccountConfirmFragment deleteAccountConfirmFragment) {
        // super(1) gives Kotlin's Lambda base an arity of one, matching Function1.
        super(1);
        this.fragment = deleteAccountConfirmFragment;
    }

    @Override
    public Object invoke(Object value) {
        // The button's enabled state follows the observed flag directly.
        Boolean bool = (Boolean) value;
        // The button is looked up through the binding on every call rather than held in a field.
        Button button = this.fragment.getBinding().cancelButton;
        // A null flag fails here, before setEnabled unboxes it.
        Intrinsics.checkNotNullExpressionValue(bool, "isEnabled");
        button.setEnabled(bool);
        return Unit.INSTANCE;
    }
}

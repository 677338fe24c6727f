/*
 * Boolean value whose changes go to a callback given at construction, which receives the old and
 * new values.
 */
package observable;

import androidx.annotation.NonNull;

public class CallbackBooleanValue extends BooleanValue {
    /** Callback that is invoked upon change */
    public interface BooleanCallback {
        void invoke(boolean oldValue, boolean newValue);
    }

    public final BooleanCallback callback;

    public CallbackBooleanValue(@NonNull BooleanCallback callback, boolean value) {
        super(value);
        this.callback = callback;
    }

    public CallbackBooleanValue(@NonNull BooleanCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onChanged(boolean oldValue, boolean newValue) {
        // BooleanValue's setters call this only when the value differs; for example,
        // setValue(true) on a true value never reaches the callback.
        callback.invoke(oldValue, newValue);
    }
}

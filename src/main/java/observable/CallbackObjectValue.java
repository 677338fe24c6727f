package observable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Class for invoking callback upon value as an object change.
 */
public class CallbackObjectValue<T> extends ObservableValue<T> {

    /** Callback that is invoked upon change */
    public interface Callback {
        /**
         * Values arrive typed as Object, so the callback must cast them back to T itself.
         */
        void invoke(Object oldValue, Object newValue);
    }

    public final Callback callback;

    public CallbackObjectValue(@NonNull Callback callback, @Nullable T value) {
        super(value);
        this.callback = callback;
    }

    @Override
    public void onChanged(T oldValue, T newValue) {
        callback.invoke(oldValue, newValue);
    }

}

package observable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Class for notifying about value change with object values.
 * Notifies its dependent value about changes to its own value.
 */
public class NotifyingObjectValue<T> extends ObservableValue<T> {
    public final ChangeNotifier notifier;

    public NotifyingObjectValue(@NonNull ChangeNotifier notifier, @Nullable T value) {
        super(value);
        this.notifier = notifier;
    }

    public NotifyingObjectValue(@NonNull ChangeNotifier notifier) {
        super();
        this.notifier = notifier;
    }

    /**
     * Ignores both values and only signals the notifier. The setters call it only when the value
     * actually changed.
     */
    @Override
    public void onChanged(T oldValue, T newValue) {
        notifier.notifyChanged();
    }
}

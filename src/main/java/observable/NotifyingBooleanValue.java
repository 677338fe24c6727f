package observable;

import androidx.annotation.NonNull;

/**
 * Class for notifying about value change with boolean values.
 * Notifies its dependent value about changes to its own value.
 */
public class NotifyingBooleanValue extends BooleanValue {
    public final ChangeNotifier notifier;

    public NotifyingBooleanValue(@NonNull ChangeNotifier notifier, boolean value) {
        super(value);
        this.notifier = notifier;
    }

    public NotifyingBooleanValue(@NonNull ChangeNotifier notifier) {
        super();
        this.notifier = notifier;
    }

    /**
     * Only signals the notifier; the old and new booleans are not passed on. The constructors
     * never trigger it.
     */
    @Override
    public void onChanged(boolean oldValue, boolean newValue) {
        notifier.notifyChanged();
    }
}

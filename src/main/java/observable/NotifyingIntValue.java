package observable;

import androidx.annotation.NonNull;

/**
 * Class for notifying about value change with integer values.
 * Notifies its dependent value about changes to its own value.
 */
public class NotifyingIntValue extends IntValue {
    public final ChangeNotifier notifier;

    public NotifyingIntValue(@NonNull ChangeNotifier notifier, int value) {
        super(value);
        this.notifier = notifier;
    }

    /**
     * Signals the notifier on each change made through setValueNotifying.
     */
    @Override
    public void onChanged(int oldValue, int newValue) {
        notifier.notifyChanged();
    }
}

package observable;

import androidx.annotation.NonNull;

/**
 * Class for notifying about value change with double values.
 * Notifies its dependent value about changes to its own value.
 */
public class NotifyingDoubleValue extends DoubleValue {
    public final ChangeNotifier notifier;

    public NotifyingDoubleValue(@NonNull ChangeNotifier notifier, double value) {
        super(value);
        this.notifier = notifier;
    }

    /**
     * Forwards every change to the notifier without passing the values themselves.
     */
    @Override
    public void onChanged(double oldValue, double newValue) {
        notifier.notifyChanged();
    }

}

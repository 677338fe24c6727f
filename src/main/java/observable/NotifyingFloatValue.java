package observable;

import androidx.annotation.NonNull;

/**
 * Class for notifying about value change with float values.
 * Notifies its dependent value about changes to its own value.
 */
public class NotifyingFloatValue extends FloatValue {

    public final ChangeNotifier notifier;

    public NotifyingFloatValue(@NonNull ChangeNotifier notifier, float value) {
        super(value);
        this.notifier = notifier;
    }

    /**
     * Forwards every change to the notifier without passing the values themselves.
     */
    @Override
    public void onChanged(float oldValue, float newValue) {
        notifier.notifyChanged();
    }
}

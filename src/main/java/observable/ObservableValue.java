/*
 * Holds a nullable object and calls the overridable onChanged hook with the old and new values
 * whenever a setter actually changes it, comparing with Objects.equals. The enabled flag gates
 * setValueIfEnabled. setValueNotifying ignores that flag but clears it on every call, so
 * afterwards setValueIfEnabled stops changing the value.
 */
package observable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Class for invoking callback upon value as an object change.
 */
public class ObservableValue<T> {

    public T value;
    public boolean enabled = true;

    public final T get() {
        return value;
    }

    public ObservableValue(@Nullable T value) {
        this.value = value;
    }

    /** Override this method to receive callbacks **/
    public void onChanged(T oldValue, T newValue) {
    }

    public ObservableValue() {
        super();
    }

    public final void setValueIfEnabled(@Nullable T newValue) {
        // Returns without a callback when disabled or when the values are equal, including when
        // both are null.
        if (!enabled || Objects.equals(value, newValue))
            return;

        final T oldValue = value;
        value = newValue;
        onChanged(oldValue, newValue);
    }

    public final void setValueNotifying(@Nullable T newValue) {
        try {
            if (Objects.equals(value, newValue))
                return;

            final T oldValue = value;
            value = newValue;
            onChanged(oldValue, newValue);
        } finally {
            // Runs even on the early return or if onChanged throws, so any call disables later
            // setValueIfEnabled calls.
            enabled = false;
        }
    }

    /** Returns object-specific hashcode **/
    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    /** Returns object-specific string value **/
    @NonNull
    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /** Compares with other object **/
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Classes must match exactly, so a NotifyingObjectValue never equals a CallbackObjectValue
        // holding the same value.
        if (o == null || getClass() != o.getClass()) return false;

        ObservableValue<?> that = (ObservableValue<?>) o;
        return Objects.equals(value, that.value);
    }

}

package observable;

import androidx.annotation.NonNull;

/**
 * Class wrapper for boolean values that invoke callback upon change.
 */
public class BooleanValue {

    /** Constructor with initial value
     * @param value Initial value
     */
    public BooleanValue(boolean value) {
        this.value = value;
    }

    /** Constructor with default value **/
    public BooleanValue() {
        super();
    }

    public boolean value;
    public boolean enabled = true;

    public final boolean get() {
        return value;
    }

    /** Whether setValueIfEnabled (a theme's or a default's value) may still change the value. */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Override this method to receive callbacks **/
    public void onChanged(boolean oldValue, boolean newValue) {
    }

    /** Sets new value and invokes callback if value has changed **/
    public final void setValue(boolean newValue) {
        final boolean oldValue = this.value;
        // Unchanged value means no callback.
        if (oldValue == newValue)
            return;
        this.value = newValue;
        onChanged(oldValue, newValue);
    }

    /** Sets new value and invokes callback if value has changed and object is enabled**/
    public final void setValueIfEnabled(boolean newValue) {
        // A disabled object ignores this setter entirely, even for a changed value.
        if (!enabled)
            return;
        final boolean oldValue = this.value;
        if (oldValue == newValue)
            return;
        this.value = newValue;
        onChanged(oldValue, newValue);
    }

    /** Sets new value and invokes callback if value has changed. Disables the object afterwards **/
    public final void setValueSilently(boolean newValue) {
        // setValue ignores the enabled flag, so the value is always applied. The finally then
        // disables further setValueIfEnabled calls, even if onChanged throws.
        try {
            setValue(newValue);
        } finally {
            enabled = false;
        }
    }

    /** Returns object-specific hashcode **/
    @Override
    public int hashCode() {
        // 1 for true and 0 for false, matching equals.
        return value ? 1 : 0;
    }

    /** Returns object-specific string value **/
    @NonNull
    @Override
    public String toString() {
        return Boolean.toString(value);
    }

    /** Compares with other object **/
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Requires the exact same class, so a subclass with the same value is not equal.
        if (o == null || getClass() != o.getClass()) return false;

        BooleanValue that = (BooleanValue) o;
        return value == that.value;
    }

}

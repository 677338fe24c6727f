package observable;

import androidx.annotation.NonNull;

/**
 * Class wrapper for integer values that invoke callback upon change.
 */
public class IntValue {

    /** Constructor with default value **/
    public IntValue() {
        super();
    }

    /** Constructor with initial value
     * @param value Initial value
     */
    public IntValue(int value) {
        this.value = value;
    }

    public int value;
    public boolean enabled = true;

    public final int get() {
        return value;
    }

    /** Override this method to receive callbacks **/
    public void onChanged(int oldValue, int newValue) {
    }


    /** Sets new value and invokes callback if value has changed. Disables the object afterwards **/
    public final void setValueNotifying(int newValue) {
        try {
            final int oldValue = this.value;
            // An unchanged value skips onChanged but still reaches the finally.
            if (oldValue == newValue)
                return;
            this.value = newValue;
            onChanged(oldValue, newValue);
        } finally {
            // Disables the object whether or not the value changed and even if onChanged throws.
            enabled = false;
        }
    }


    /** Returns object-specific hashcode **/
    @Override
    public int hashCode() {
        // The value itself is the hash, so equal values always hash equally.
        return value;
    }

    /** Returns object-specific string value **/
    @NonNull
    @Override
    public String toString() {
        return Integer.toString(value);
    }

    /** Compares with other object **/
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        IntValue that = (IntValue) o;
        return value == that.value;
    }

}

package observable;

import androidx.annotation.NonNull;

/**
 * Class wrapper for float values that can invoke callback upon change.
 */
public class FloatValue {

    /** Constructor with default value **/
    public FloatValue() {
        super();
    }

    /** Constructor with initial value
     * @param value Initial value
     */
    public FloatValue(float value) {
        this.value = value;
    }

    public boolean enabled = true;
    public float value;

    /** Override this method to receive callbacks **/
    public void onChanged(float oldValue, float newValue) {
    }

    /** Returns object-specific hashcode **/
    @Override
    public int hashCode() {
        // Both 0.0f and -0.0f hash to 0. Any other value uses its raw bits.
        return value != 0 ? Float.floatToIntBits(value) : 0;
    }

    /** Returns object-specific string value **/
    @NonNull
    @Override
    public String toString() {
        return Float.toString(value);
    }

    /** Compares with other object **/
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        FloatValue that = (FloatValue) o;
        // Float.compare makes NaN equal to itself and 0.0f unequal to -0.0f.
        return Float.compare(that.value, value) == 0;
    }

}

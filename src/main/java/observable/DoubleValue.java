package observable;

import androidx.annotation.NonNull;

/**
 * Class wrapper for double values that invoke callback upon change.
 */
public class DoubleValue {

    /** Constructor with initial value
     * @param value Initial value
     */
    public DoubleValue(double value) {
        this.value = value;
    }

    /** Constructor with default value **/
    public DoubleValue() {
        super();
    }

    public double value;

    /** Override this method to receive callbacks **/
    public void onChanged(double oldValue, double newValue) {
    }

    /** Returns object-specific hashcode **/
    @Override
    public int hashCode() {
        // Same folding as Double.hashCode: the high and low 32 bits of the raw bits are xored.
        long temp = Double.doubleToLongBits(value);
        return (int) (temp ^ (temp >>> 32));
    }

    /** Returns object-specific string value **/
    @NonNull
    @Override
    public String toString() {
        return Double.toString(value);
    }

    /** Compares with other object **/
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        DoubleValue that = (DoubleValue) o;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
        return Double.compare(that.value, value) == 0;
    }

}

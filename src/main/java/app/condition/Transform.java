/*
 * Conversion that MapValueFilter applies to a value for one registered function name.
 */
package app.condition;

@FunctionalInterface
public interface Transform<T> {
    T transform(Object data);
}

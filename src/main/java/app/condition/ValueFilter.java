/*
 * Applies the function named in an Expression call to that call's evaluated argument.
 */
package app.condition;

public interface ValueFilter {
    Object apply(String key, Object value);
}

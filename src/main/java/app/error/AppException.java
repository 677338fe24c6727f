/*
 * A checked exception type that adds no fields or constructors of its own.
 */
package app.error;

public class AppException extends Exception {
}

package core.types;

/**
 * ClassCastException subtype, so handlers that catch ClassCastException also catch it.
 */
public class TypeMismatchException extends ClassCastException {
  /**
   * Creates an instance of the exception with the specified message.
   */
  public TypeMismatchException(String message) {
    super(message);
  }
}

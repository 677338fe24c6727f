package core.types;

/**
 * NullPointerException subtype, so handlers that catch NullPointerException also catch it.
 */
public class NullValueException extends NullPointerException {
  /**
   * Creates an instance of the exception with the specified message.
   */
  public NullValueException(String message) {
    super(message);
  }
}

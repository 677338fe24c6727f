package app.json;

import jb.JsonException;

/**
 * Represents a problem that occurred during JSON parsing.
 */
public final class JsonParseError extends JsonException {
  /**
   * Each constructor only forwards its message and cause to JsonException.
   */
  public JsonParseError(String message) {
    super(message);
  }

  public JsonParseError(String message, Throwable cause) {
    super(message, cause);
  }

  public JsonParseError(Throwable cause) {
    super(cause);
  }
}

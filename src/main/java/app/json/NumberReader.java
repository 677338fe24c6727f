/*
 * Reads one Number from a JsonReader; may throw IOException.
 */
package app.json;

import java.io.IOException;

import pf.JsonReader;

public interface NumberReader {
  Number read(JsonReader jsonReader) throws IOException;
}

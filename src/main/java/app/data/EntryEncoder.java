/*
 * Writes a Map.Entry into an ObjectEncoderContext as two properties, adding the key under
 * MapEntryFields.KEY before the value under MapEntryFields.VALUE. The shared INSTANCE holds no
 * state.
 */
package app.data;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements ObjectEncoder {
  public static final EntryEncoder INSTANCE = new EntryEncoder();

  @Override
  public void encode(Object object, Object input) throws IOException {
    Map.Entry entry = (Map.Entry) object;
    ObjectEncoderContext context = (ObjectEncoderContext)input;
    context.add(MapEntryFields.KEY, entry.getKey());
    context.add(MapEntryFields.VALUE, entry.getValue());
  }
}

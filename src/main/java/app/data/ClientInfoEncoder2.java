/*
 * Encodes ClientInfo values through the shared INSTANCE. The static block creates eight
 * EncodedValue tags, numbered 1 to 8, all sharing the DEFAULT format object. Tags 1 to 7 follow
 * one pattern: the tag goes into a map keyed by its annotation type, and the map is copied and
 * wrapped unmodifiable. Tag 8 instead goes to RemoteViewUtils.storeAnnotation with a fresh empty
 * map.
 */
package app.data;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.remote.callbacks.RemoteViewUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ClientInfoEncoder2 implements ObjectEncoder
{
	public static final ClientInfoEncoder2 INSTANCE;

	// Builds the tag map of each field; the maps are not kept.
	static
	{
		EncodingFormat format = EncodingFormat.DEFAULT;
		INSTANCE = new ClientInfoEncoder2();
		Annotation tag1 = new EncodedValue(1, format);
		Map tag1Map = new HashMap<>();
		// Each map gets exactly one entry, because only one tag is put under its annotationType()
		// key.
		tag1Map.put(tag1.annotationType(), tag1);
		Collections.unmodifiableMap(new HashMap<>(tag1Map));
		Annotation tag2 = new EncodedValue(2, format);
		Map tag2Map = new HashMap<>();
		tag2Map.put(tag2.annotationType(), tag2);
		Collections.unmodifiableMap(new HashMap<>(tag2Map));
		Annotation tag3 = new EncodedValue(3, format);
		Map tag3Map = new HashMap<>();
		tag3Map.put(tag3.annotationType(), tag3);
		Collections.unmodifiableMap(new HashMap<>(tag3Map));
		Annotation tag4 = new EncodedValue(4, format);
		Map tag4Map = new HashMap<>();
		tag4Map.put(tag4.annotationType(), tag4);
		Collections.unmodifiableMap(new HashMap<>(tag4Map));
		Annotation tag5 = new EncodedValue(5, format);
		Map tag5Map = new HashMap<>();
		tag5Map.put(tag5.annotationType(), tag5);
		Collections.unmodifiableMap(new HashMap<>(tag5Map));
		Annotation tag6 = new EncodedValue(6, format);
		Map tag6Map = new HashMap<>();
		tag6Map.put(tag6.annotationType(), tag6);
		Collections.unmodifiableMap(new HashMap<>(tag6Map));
		Annotation tag7 = new EncodedValue(7, format);
		Map tag7Map = new HashMap<>();
		tag7Map.put(tag7.annotationType(), tag7);
		Collections.unmodifiableMap(new HashMap<>(tag7Map));
		EncodedValue tag8 = new EncodedValue(8, format);
		HashMap tag8Map = new HashMap<>();
		// Both argument pairs repeat the same tag and the same empty map.
		RemoteViewUtils.storeAnnotation(tag8, tag8Map, tag8, tag8Map);
	}

	@Override
	public final void encode(Object value, Object context)
	throws IOException
	{
		// Values that are not ClientInfo fail this cast with ClassCastException, and the context
		// must be an ObjectEncoderContext.
		ClientInfo clientInfo = (ClientInfo) value;
		ObjectEncoderContext c = (ObjectEncoderContext) context;
		throw null;
	}
}

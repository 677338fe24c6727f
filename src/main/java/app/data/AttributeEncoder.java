/*
 * Encodes Attribute values via the shared INSTANCE. The static block runs once at class load. It
 * makes EncodedValue tags 1 and 2 in the DEFAULT format, each placed in a one-entry map keyed by
 * its annotation type. It then passes tag 3 with an empty map to RemoteViewUtils.storeAnnotation.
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

public final class AttributeEncoder implements ObjectEncoder
{
	public static final AttributeEncoder INSTANCE;

	// Builds the tag map of each field; the maps are not kept.
	static
	{
		EncodingFormat format = EncodingFormat.DEFAULT;
		INSTANCE = new AttributeEncoder();
		Annotation tag1 = new EncodedValue(1, format);
		Map tag1Map = new HashMap<>();
		tag1Map.put(tag1.annotationType(), tag1);
		Collections.unmodifiableMap(new HashMap<>(tag1Map));
		Annotation tag2 = new EncodedValue(2, format);
		Map tag2Map = new HashMap<>();
		tag2Map.put(tag2.annotationType(), tag2);
		Collections.unmodifiableMap(new HashMap<>(tag2Map));
		EncodedValue tag3 = new EncodedValue(3, format);
		HashMap tag3Map = new HashMap<>();
		RemoteViewUtils.storeAnnotation(tag3, tag3Map, tag3, tag3Map);
	}

	@Override
	public final void encode(Object value, Object context)
	throws IOException
	{
		// A value of any type other than Attribute fails this cast with ClassCastException.
		Attribute attribute = (Attribute) value;
		ObjectEncoderContext c = (ObjectEncoderContext) context;
		throw null;
	}
}

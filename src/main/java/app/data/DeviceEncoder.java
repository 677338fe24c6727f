/*
 * Encodes Device values through the shared INSTANCE. The static block builds only two EncodedValue
 * tags in the DEFAULT format. Tag 1 goes into a one-entry map keyed by its annotation type, and
 * tag 2 is passed with a new empty map to RemoteViewUtils.storeAnnotation.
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

public final class DeviceEncoder implements ObjectEncoder
{
	public static final DeviceEncoder INSTANCE;

	// Builds the tag map of each field; the maps are not kept.
	static
	{
		EncodingFormat format = EncodingFormat.DEFAULT;
		INSTANCE = new DeviceEncoder();
		Annotation tag1 = new EncodedValue(1, format);
		Map tag1Map = new HashMap<>();
		tag1Map.put(tag1.annotationType(), tag1);
		Collections.unmodifiableMap(new HashMap<>(tag1Map));
		EncodedValue tag2 = new EncodedValue(2, format);
		HashMap tag2Map = new HashMap<>();
		RemoteViewUtils.storeAnnotation(tag2, tag2Map, tag2, tag2Map);
	}

	@Override
	public final void encode(Object value, Object context)
	throws IOException
	{
		// Both casts throw ClassCastException for unexpected types.
		Device device = (Device) value;
		ObjectEncoderContext c = (ObjectEncoderContext) context;
		throw null;
	}
}

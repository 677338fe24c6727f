/*
 * Encodes SessionEvent values via the shared INSTANCE. Its static block numbers tags from 3, not
 * 1. EncodedValue tags 3 and 4 in the DEFAULT format each get a one-entry map keyed by annotation
 * type. Tag 5 goes with an empty map to RemoteViewUtils.storeAnnotation.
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

public final class SessionEventEncoder implements ObjectEncoder
{
	public static final SessionEventEncoder INSTANCE;

	// Builds the tag map of each field; the maps are not kept.
	static
	{
		EncodingFormat format = EncodingFormat.DEFAULT;
		INSTANCE = new SessionEventEncoder();
		Annotation tag3 = new EncodedValue(3, format);
		Map tag3Map = new HashMap<>();
		tag3Map.put(tag3.annotationType(), tag3);
		Collections.unmodifiableMap(new HashMap<>(tag3Map));
		Annotation tag4 = new EncodedValue(4, format);
		Map tag4Map = new HashMap<>();
		tag4Map.put(tag4.annotationType(), tag4);
		Collections.unmodifiableMap(new HashMap<>(tag4Map));
		EncodedValue tag5 = new EncodedValue(5, format);
		HashMap tag5Map = new HashMap<>();
		RemoteViewUtils.storeAnnotation(tag5, tag5Map, tag5, tag5Map);
	}

	@Override
	public final void encode(Object value, Object context)
	throws IOException
	{
		// Any value other than a SessionEvent fails this cast with ClassCastException.
		SessionEvent sEvent = (SessionEvent) value;
		ObjectEncoderContext c = (ObjectEncoderContext) context;
		throw null;
	}
}

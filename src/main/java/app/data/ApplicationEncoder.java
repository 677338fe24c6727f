/*
 * Encodes Application values through the shared INSTANCE, an ObjectEncoder. Loading the class runs
 * the static block, which builds EncodedValue tags 1 to 4 in the DEFAULT format. Tags 1 to 3 each
 * sit in a single-entry map keyed by annotation type, and tag 4 goes to
 * RemoteViewUtils.storeAnnotation.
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

public final class ApplicationEncoder implements ObjectEncoder
{
	public static final ApplicationEncoder INSTANCE;

	// Builds the tag map of each field; the maps are not kept.
	static
	{
		EncodingFormat format = EncodingFormat.DEFAULT;
		INSTANCE = new ApplicationEncoder();
		Annotation tag1 = new EncodedValue(1, format);
		Map tag1Map = new HashMap<>();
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
		EncodedValue tag4 = new EncodedValue(4, format);
		HashMap tag4Map = new HashMap<>();
		// The last tag is passed with a new empty map, and the same tag and map are repeated as
		// the second argument pair.
		RemoteViewUtils.storeAnnotation(tag4, tag4Map, tag4, tag4Map);
	}

	@Override
	public final void encode(Object value, Object context)
	throws IOException
	{
		// A value that is not an Application fails here with ClassCastException, and a context
		// that is not an ObjectEncoderContext fails on the next line.
		Application application = (Application) value;
		ObjectEncoderContext c = (ObjectEncoderContext) context;
		throw null;
	}
}

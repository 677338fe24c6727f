/*
 * Encodes UserInfo values through INSTANCE, which its field initializer creates before the static
 * block runs. That block passes one EncodedValue tag, 1 in the DEFAULT format, with an empty map
 * to RemoteViewUtils.storeAnnotation.
 */
package app.data;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.remote.callbacks.RemoteViewUtils;
import java.io.IOException;
import java.util.HashMap;

public final class UserInfoEncoder implements ObjectEncoder
{
	public static final UserInfoEncoder INSTANCE = new UserInfoEncoder();

	// Builds the tag map of the field; the map is not kept.
	static
	{
		EncodingFormat format = EncodingFormat.DEFAULT;
		EncodedValue tag1 = new EncodedValue(1, format);
		HashMap tag1Map = new HashMap<>();
		RemoteViewUtils.storeAnnotation(tag1, tag1Map, tag1, tag1Map);
	}

	@Override
	public final void encode(Object value, Object context)
	throws IOException
	{
		// A value that is not a UserInfo fails this cast with ClassCastException.
		UserInfo userInfo = (UserInfo) value;
		ObjectEncoderContext c = (ObjectEncoderContext) context;
		throw null;
	}
}

package app.remote.callbacks;


import app.data.ProtoMarker;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class RemoteViewUtils {
    /**
     * The string is resolved from the first fragment and shown on target. A null string fails,
     * with expression as the message.
     */
    public static void showStringMessage(RemoteControlHomeFragment remoteControlHomeFragment, int resId, String expression, RemoteControlHomeFragment target) {
        String string = remoteControlHomeFragment.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, expression);
        RemoteControlHomeFragment.showMessage(target, string);
    }

    public static void bindMaps(java.lang.annotation.Annotation annotation, HashMap map, java.lang.annotation.Annotation to, HashMap source) {
        Objects.requireNonNull(annotation);
        // Replaces any earlier entry under the ProtoMarker key; annotation must be non-null.
        map.put(ProtoMarker.class, to);
        // The unmodifiable copy is built and then discarded.
        Collections.unmodifiableMap(new HashMap(source));
    }
}

/*
 * Groups unrelated helpers behind one class: AVC and HEVC codec-string builders, Kotlin flow
 * helpers, mapping of API error responses to UiState error states, a GIF-to-bytes resource
 * transcoder, a line-drawing vertex writer and an analytics listener that drops events. The static
 * fields are shared constants, such as a four-byte NAL start code and marker symbols. The error
 * helpers form a chain: resolveResponse picks a path by error code and delegates to
 * mapErrorMessage, to resultForStatus, or to a caller lookup keyed by extractAfterDot.
 */
package app.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import analytics.AnalyticsListener;
import api.error.ApiErrorResponse;
import bytes.ByteArrays;
import kotlinx.coroutines.channels.BufferOverflow;
import app.consent.OtherErrorState;
import app.consent.UiState;
import kotlin.coroutines.CoroutineContext;
import app.registration.errors.ServerErrorMapper;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import iteration.EmptyIterable;
import iteration.EmptyIterator;
import androidx.media3.common.util.Util;
import com.bumptech.glide.load.Options;
import rendering.core.ColorSource;
import rendering.core.Pen;
import rendering.core.RenderSurface;
import rendering.core.VertexWriter;
import com.bumptech.glide.load.engine.Resource;
import kotlinx.coroutines.internal.Symbol;
import app.text.matching.StringSearch;
import transcode.ResponseTransformer;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class CodecUtils implements ResponseTransformer, AnalyticsListener, VertexWriter {
    public static final int ZERO;
    public static final Iterator EMPTY_ITERATOR;
    public static final Iterable EMPTY_ITERABLE;
    public static final byte[] NAL_START_CODE;
    public static final String[] PROFILE_SPACE_PREFIXES;
    public static final Symbol NONE;
    public static final Symbol PENDING;
    public static final Object CONDITION_FALSE;

    static {
        ZERO = 0;
        EMPTY_ITERATOR = new EmptyIterator();
        EMPTY_ITERABLE = new EmptyIterable();
        NAL_START_CODE = new byte[]{0, 0, 0, 1};
        // Indexed by profileSpace in hvc1Codec, so only 0 to 3 are valid; any other value throws
        // ArrayIndexOutOfBoundsException.
        PROFILE_SPACE_PREFIXES = new String[]{"", "A", "B", "C"};
        // Each Symbol is a separate object created once here, so it can serve as a marker distinct
        // from any real value.
        NONE = new Symbol("NONE");
        PENDING = new Symbol("PENDING");
        CONDITION_FALSE = new Symbol("CONDITION_FALSE");
    }

    /**
     * Each value is printed as two uppercase hex digits. For example, profile 100, flags 0 and
     * level 40 give "avc1.640028"; a value above 255 widens past two digits.
     */
    public static String avc1Codec(int profileIdc, int constraintFlags, int levelIdc) {
        return String.format("avc1.%02X%02X%02X", Integer.valueOf(profileIdc), Integer.valueOf(constraintFlags),
                Integer.valueOf(levelIdc));
    }

    public static String hvc1Codec(int profileSpace, boolean highTier, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        // For example, profileSpace 1, highTier false, profile 1, compatibility 6, level 93 and
        // constraint bytes {0xB0, 0, 0, 0, 0, 0} give "hvc1.A1.6.L93.B0".
        String format = Util.formatInvariant("hvc1.%s%d.%X.%c%d", PROFILE_SPACE_PREFIXES[profileSpace],
                Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags), Character.valueOf(highTier ? 'H' : 'L'),
                Integer.valueOf(levelIdc));
        StringBuilder sb = new StringBuilder(format);
        // Trailing zero constraint bytes are left out
        int length = constraintBytes.length;
        // An all-zero or empty array leaves length at 0, so no constraint suffix is appended.
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        for (int index = 0; index < length; index++) {
            sb.append(String.format(".%02X", Integer.valueOf(constraintBytes[index])));
        }
        return sb.toString();
    }

    public static final MutableStateFlow mutableStateFlow(Object value) {
        // A null initial value is passed to the flow as NullSurrogateKt.NULL instead.
        return StateFlowKt.MutableStateFlow(value == null ? NullSurrogateKt.NULL : value);
    }

    public static final Flow fuseStateFlow(StateFlow stateFlow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Because && binds tighter than ||, the state flow is returned unchanged only when
        // capacity is 0, 1 or -2 and overflow is DROP_OLDEST. For example, capacity 1 with
        // DROP_OLDEST keeps it, while capacity 5 or SUSPEND goes through fuseSharedFlow.
        if (!(capacity >= 0 && capacity < 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            return SharedFlowKt.fuseSharedFlow(stateFlow, context, capacity, onBufferOverflow);
        }
        return stateFlow;
    }

    public UiState mapErrorMessage(String message, int errorCode) {
        // The timestamp text is checked first, so a message containing both texts gives 555.
        if (StringSearch.contains(message, "Timestamp differs by more than", true)) {
            return new OtherErrorState(555);
        }
        // For example, "Hash check failed." yields 401 whatever errorCode was; any other message
        // keeps errorCode.
        return StringSearch.contains(message, "Hash check failed.", true) ? new OtherErrorState(401) : new OtherErrorState(errorCode);
    }

    public Object resolveResponse(ApiErrorResponse apiErrorResponse, Function1 lookup) {
        int errorCode = apiErrorResponse.errorCode;
        // Code 2 goes to the caller's lookup, code 9 to message matching, and every other code to
        // the HTTP status mapping.
        if (errorCode != 2) {
            return errorCode != 9 ? resultForStatus(apiErrorResponse.httpStatusCode, errorCode) : mapErrorMessage(apiErrorResponse.errorMessage, errorCode);
        }
        // The lookup result is cast to UiState, so a lookup returning anything else throws
        // ClassCastException.
        return (UiState) lookup.invoke(extractAfterDot(apiErrorResponse));
    }

    @Override
    public Resource write(Resource resource, Options options) {
        // Reading through a read-only view leaves the drawable's own buffer position and limit
        // untouched.
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        AtomicReference bufferRef = ByteArrays.BUFFER_REF;
        ByteArrays.SafeArray safeArray;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] data = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            safeArray = new ByteArrays.SafeArray(data, arrayOffset, limit);
        } else {
            safeArray = null;
        }
        byte[] bytes;
        // The backing array can only be reused when it covers exactly the buffer's contents
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
            bytes = buffer.array();
        } else {
            // The copy takes bytes from position 0 up to the limit, whatever the buffer's current
            // position was.
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            ByteBuffer rewound = (ByteBuffer) ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new BytesResource(bytes);
    }

    @Override
    public void write(RenderSurface renderSurface, ColorSource colorSource, float[] vertices, int offset, int count) {
        // colorSource must be a Pen; anything else throws ClassCastException.
        renderSurface.drawLines(vertices, offset, count, (Pen) colorSource);
    }

    public String extractAfterDot(ApiErrorResponse apiErrorResponse) {
        // Returns the text between the first and second dots, so "E.42.x" gives "42". A null
        // message, or one without a dot, gives an empty string.
        return (apiErrorResponse.errorMessage == null || !StringSearch.contains$default(apiErrorResponse.errorMessage, ".", false, 2)) ? "" : StringSearch.split$default(apiErrorResponse.errorMessage, new String[]{"."}, false, 0, 6).get(1);
    }

    public UiState resultForStatus(int status, int errorCode) {
        // Only the listed statuses pass through. For example, 404 gives OtherErrorState(404),
        // while 403 falls back to the API error code.
        if (!(status == 400 || status == 401 || status == 404 || status == 417 || status == 500 || status == 503)) {
            return new OtherErrorState(errorCode);
        }
        return new OtherErrorState(status);
    }

    /**
     * Mappers run in order, and execution stops at the first result that is not an
     * OtherErrorState, so later mappers are never called. An empty array, or OtherErrorState
     * results from every mapper, give 1002.
     */
    public UiState executeFirstNonSuccess(ServerErrorMapper... serverErrorMappers) {
        if (!(serverErrorMappers.length == 0)) {
            for (ServerErrorMapper mapper : serverErrorMappers) {
                UiState result = mapper.execute();
                if (!(result instanceof OtherErrorState)) {
                    return result;
                }
            }
        }
        return new OtherErrorState(1002);
    }

    @Override
    public void onAnalyticsEvent(String name, Bundle params) {
        // Level 3 is Log.DEBUG. The event itself is never forwarded; only this note is written,
        // and only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }
}

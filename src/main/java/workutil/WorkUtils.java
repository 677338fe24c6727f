/*
 * Gathers unrelated static helpers. They cover argument and state checks that throw, packing two
 * ints into a long, a wrapping counter kept in a work database, per-database dispatcher caching,
 * cache database deletion, camera error mapping, task completion from a status, and tolerant
 * string formatting. The only state they share is each database's backing field map and the
 * default provider.
 */
package workutil;

import android.database.sqlite.SQLiteDatabase;
import android.media.ImageReader;

import androidx.activity.a0_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import camera.CameraUnavailableError;
import camera.ImageReaderWrapper;

import cameraerrors.CameraAccessError;

import kotlin.jvm.internal.Intrinsics;

import database.StoreDatabase;

import dispatch.Dispatcher;

import executors.ExecutorDispatchers;

import geometry.IntPair;

import imaging.ImageReaderSource;

import logging.CoreLog;

import platform.Platform;

import preferences.PreferenceEntry;

import providerimpl.DefaultProvider;

import providers.Provider;

import tasks.CompletionSource;

import textutil.StringUtils;

public class WorkUtils {
    /**
     * Puts a in the high 32 bits and b in the low 32 bits. Masking b stops its sign extension from
     * filling the high half. Example: a=1 and b=-1 give 0x00000001FFFFFFFF, while without the mask
     * the result would be -1.
     */
    public static final long packIntPair(int a, int b) {
      IntPair.Companion companion = IntPair.Companion;
        return ((long)a << 32) | ((long)b & 0xFFFFFFFFL);
    }

    /**
     * Returns the value stored for name, or 0 when nothing is stored, and writes back its
     * successor. The successor wraps from Integer.MAX_VALUE to 0, so successive calls yield 0, 1,
     * 2 and so on.
     */
    public static final int nextSequenceValue(WorkDatabase database, String name) {
        Long current = database.t().a(name);
        int currentValue = current != null ? (int)current.longValue() : 0;
        int nextValue = currentValue == Integer.MAX_VALUE ? 0 : currentValue + 1;
        database.t().b(new PreferenceEntry(name, (long)nextValue));
        return currentValue;
    }
    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithValue(boolean b, Object a) {
        if (!b) {
            throw new IllegalArgumentException(String.valueOf(a));
        }
    }

    public static void checkArgumentWithMessage(boolean b, final String message) {
        if (!b) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Both bounds are inclusive, and the message says which side failed; for example, 11 checked
     * against [0, 10] reports too high. Locale.US keeps the number formatting the same whatever
     * the device locale is.
     */
    public static int checkInRange(int value, int min, int max, final String description) {
        if (value < min) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", description, min, max));
        } else if (value > max) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", description, min, max));
        } else {
            return value;
        }
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        } else {
            return value;
        }
    }

    public static int checkNonNegativeWithMessage(int value, final String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        } else {
            return value;
        }
    }

    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    public static void checkState(boolean expression, final String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static ImageReaderSource createImageReader(int width, int height, int format, int maxImages) {
        return new ImageReaderWrapper(ImageReader.newInstance(width, height, format, maxImages));
    }
    /**
     * Returns false without touching the disk when there is no cache directory or the name is null
     * or empty. Any exception is logged at debug level and also returned as false, so a failure
     * looks the same as a missing database.
     */
    public static boolean deleteCacheDatabase(final String name) {
        try {
            File cacheDirectory = Platform.Holder.INSTANCE.deviceInfo.getCacheDirectory();

            if (cacheDirectory == null || StringUtils.isNullOrEmpty(name)) {
                return false;
            }

            return SQLiteDatabase.deleteDatabase(new File(cacheDirectory, name));
        } catch (Exception e) {
            CoreLog.debug(
                    "MobileCore", "SQLiteUtils", "Failed to delete (%s) in cache folder.", name);
            return false;
        }
    }

    /**
     * Builds the dispatcher from the query executor on first use and caches it in the database's
     * backing field map under a fixed key. Later calls reuse that instance.
     */
    public static final Dispatcher getQueryDispatcher(StoreDatabase queryDispatcher) {
        Map<String, Object> backingFieldMap = queryDispatcher.backingFieldMap;
        Object value = backingFieldMap.get("QueryDispatcher");
        if (value == null) {
            value = ExecutorDispatchers.asDispatcher(queryDispatcher.getQueryExecutor());
            backingFieldMap.put("QueryDispatcher", value);
        }
        return (Dispatcher) value;
    }

    /**
     * Uses the same caching as getQueryDispatcher. If the transaction executor has not been set,
     * it throws Kotlin's uninitialized-property exception and caches nothing.
     */
    public static final Dispatcher getTransactionDispatcher(StoreDatabase transactionDispatcher) {
        Map<String, Object> backingFieldMap = transactionDispatcher.backingFieldMap;
        Object value = backingFieldMap.get("TransactionDispatcher");
        if (value == null) {
            if (transactionDispatcher.internalTransactionExecutor != null) {
                value = ExecutorDispatchers.asDispatcher(transactionDispatcher.internalTransactionExecutor);
                backingFieldMap.put("TransactionDispatcher", value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                throw null;
            }
        }
        return (Dispatcher) value;
    }

    public static final Provider DEFAULT_PROVIDER = new DefaultProvider();

    /**
     * When status.c() is true, the task gets resultObject; otherwise it gets an exception built
     * from the status. The method returns whatever that try-set call reports.
     */
    public static boolean handleResult(Status status, Object resultObject, CompletionSource completionSource) {
        if (status.c()) {
            return completionSource.task.trySetResult(resultObject);
        } else {
            return completionSource.trySetException(a0_2.f(status));
        }
    }

    /**
     * Reasons 1 through 5 keep their number, 10001 becomes 6, and any other reason falls through
     * to 0. The original status is carried inside the returned error.
     */
    public static CameraUnavailableError mapStatus(CameraAccessError status) {
        int type = 0;
        switch (status.reason) {
            case 1:
                type = 1;
                break;
            case 10001:
                type = 6;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 4:
                type = 4;
                break;
            case 5:
                type = 5;
        }
        return new CameraUnavailableError(type, status);
    }

    /**
     * Replaces each %s in turn with the next argument. Leftover arguments are appended in square
     * brackets, and placeholders with no argument stay as written. Example: template "a %s b" with
     * arguments (1, 2) gives "a 1 b [2]".
     */
    public static String lenientFormat(final String template, final Object... args) {
        // First turns every argument into a string in place, overwriting the caller's array. If an
        // argument's toString throws, the exception is logged as a warning and the argument is
        // replaced by a marker holding its class name, identity hash and exception class, so one
        // bad argument does not abort formatting.
        for (int j = 0, length = args.length; j < length; j++) {
            final Object arg = args[j];
            final String text;
            try {
                text = ((arg == null) ? "null" : arg.toString());
                args[j] = text;
            } catch (Exception ex) {
                final String value = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                final Logger logger = Logger.getLogger("com.google.common.base.Strings");
                final Level warning = Level.WARNING;
                logger.logp(warning, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + value, ex);
                final StringBuilder sb = new StringBuilder();
                sb.append('<');
                sb.append(value);
                sb.append(" threw ");
                sb.append(ex.getClass().getName());
                sb.append('>');
                final String string = sb.toString();
                args[j] = string;
            }
        }

        final StringBuilder builder =
                new StringBuilder(template.length() + (16 * args.length));
        int major = 0;
        int k;
        int i;
        for (i = 0; i < args.length; ++i) {
            k = template.indexOf("%s", major);
            if (k == -1) {
                break;
            }
            builder.append(template, major, k).append(args[i]);
            // Moves past the two characters of %s so the next search starts after this
            // placeholder.
            major = k + 2;
        }
        builder.append(template, major, template.length());
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}

/*
 * Static helpers for unrelated jobs: opening an embedded db4o database over encrypted, cached
 * storage; hashing a parameter map; checking indices and ranges; checking runtime permissions and
 * app ops; reading a clock value from a transport-stream packet; and filling text views. Most
 * methods are independent and keep no state. The database path is the exception:
 * getObjectContainer calls createConfiguration the first time it runs, and both write their
 * results into static fields that every instance shares.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.activity.b0_2;
import androidx.activity.z_2;
import androidx.appcompat.widget.WithHint;
import androidx.appcompat.widget.n0;
import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavBackStackEntry;

import com.db4o.Db4o;
import com.db4o.Db4oEmbedded;
import com.db4o.ObjectContainer;
import com.db4o.config.EmbeddedConfiguration;
import com.db4o.foundation.KeySpec;
import com.db4o.foundation.KeySpecHashtable4;
import com.db4o.internal.Config4Impl;
import com.db4o.internal.Platform4;
import com.db4o.internal.config.CommonConfigurationImpl;
import com.db4o.internal.config.EmbeddedConfigurationImpl;
import com.db4o.io.CachingStorage;
import com.philips.dreammapper.models.DeviceConfigurationState;
import com.philips.dreammapper.models.RespironicsDevice;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import session.SessionData;
import session.SessionKey;

import permissions.AppOpsCompat;
import permissions.PermissionOps;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import render.Surface;

import hashing.HashUtils;
import hashing.MapUtils;

import storage.encrypted.EncryptedStorage;
import user.storage.DatabaseManager;

import kotlin.coroutines.CoroutineContext;

import kotlin.Lazy;

import text.StringUtils;

import media.ParsableByteArray;

import coroutines.CoroutineFactory;
import coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import coroutines.MainCoroutineDispatcher;

import dispatch.MainDispatcherLoader;

import details.Detail;
import details.DetailImpl;

import workutil.WorkUtils;

public class AppUtils {
    public static Boolean flag = null;
    /**
     * Database handle that getObjectContainer opens and caches; it stays null until an open
     * succeeds.
     */
    public static ObjectContainer objectContainer = null;
    public static Context context = null;
    /**
     * The configuration that createConfiguration built most recently; each call replaces it.
     */
    public static com.db4o.config.EmbeddedConfiguration configuration;

    public static AppUtils appUtils = null;

    /**
     * Linear interpolation: t = 0 gives a, t = 1 gives b, and t is not clamped, so t = 2 with a =
     * 0 and b = 10 gives 20.
     */
    public static float lerp(float a, float b, float t) {
        return (1f - t) * a + t * b;
    }

    /**
     * FNV-1a hash of the non-empty map entries, written as "key:value" and ordered by key
     * (only the given keys, if any are given).
     */
    public static final long computeHash(Map params, String[] keys) {
        // -1 is returned only for a null map; every hash of a non-null map is non-negative.
        long finalValue = -1;
        if (params != null) {
            Map copy = MapUtils.copy(params, null, 1);
            StringBuilder builder = new StringBuilder();
            // An empty key array is treated like null, so every entry is hashed.
            if (keys != null && keys.length == 0) {
                keys = null;
            }
            if (keys != null) {
                // Sorts a copy so the caller's array keeps its order and the hash does not depend
                // on the order the keys were passed in.
                String[] sortedKeys = Arrays.copyOf(keys, keys.length);
                if (sortedKeys.length > 1) {
                    Arrays.sort(sortedKeys);
                }
                for (String key : sortedKeys) {
                    // Empty key names are skipped, as are keys whose value MapUtils counts as
                    // empty.
                    if (key.length() > 0) {
                        if (!MapUtils.isEmptyValue(copy.get(key))) {
                            builder.append(key);
                            builder.append(":");
                            Object obj = copy.get(key);
                            builder.append(String.valueOf(obj));
                        }
                    }
                }
            } else {
                // The TreeMap orders entries by key; the keys must be mutually comparable, and the
                // cast below fails on any non-String key.
                for (Map.Entry<Object, Object> entry : new TreeMap<Object, Object>(copy).entrySet()) {
                    if (!MapUtils.isEmptyValue(entry.getValue())) {
                        builder.append((String) entry.getKey());
                        builder.append(":");
                        builder.append(String.valueOf(entry.getValue()));
                    }
                }
            }
            String string = builder.toString();
            int hashVal = 0;
            int basis = HashUtils.basis;
            if (string != null) {
                if (string.trim().isEmpty()) {
                    hashVal = 0;
                } else {
                    // The FNV-1a 32-bit offset basis written as a signed int; a blank string
                    // starts from 0 instead.
                    hashVal = -2128831035;
                }
                // getBytes uses the platform default charset, so non-ASCII values can hash
                // differently on another charset.
                byte[] bytes = string.getBytes();
                for (int i = 0; i < bytes.length; i++) {
                    // Each byte is XORed in as an unsigned value and the result is multiplied by
                    // the FNV prime, letting the int overflow.
                    hashVal = (hashVal ^ (bytes[i] & 0xFF)) * 16777619;
                }
            }

            // Reading the hex back as a long makes the 32 bits unsigned: hashVal -1 becomes
            // "ffffffff", which is 4294967295.
            String hexValue = Integer.toHexString(hashVal);
            finalValue = Long.parseLong(hexValue, 16);
        }
        return finalValue;
    }

    public ObjectContainer getObjectContainer() {
        try {
            // Opens the database only once; later calls return the cached handle. If opening
            // throws, the error is logged, null is returned and the next call tries again.
            ObjectContainer current = objectContainer;
            objectContainer = current == null
                    ? Db4oEmbedded.a(createConfiguration(), DatabaseManager.getInstance().getConfig())
                    : current;
        } catch (Exception e) {
            Log.e("AppUtils", "Could not open the database", e);
        }
        return objectContainer;
    }

    /**
     * Builds a fresh configuration on every call: the storage is encryption wrapped in a caching
     * layer, followed by settings for the user, device and configuration-state model classes and
     * for two fields of the user model.
     */
    public com.db4o.config.EmbeddedConfiguration createConfiguration() {
        Config4Impl globalConfig = Db4o.a;
        Config4Impl config = new Config4Impl();
        Platform4.d(config);
        EmbeddedConfigurationImpl embeddedConfigurationImpl = new EmbeddedConfigurationImpl(config);
        EncryptedStorage encryptedStorage = new EncryptedStorage("DATABASE_ENCRYPTION_KEY_PLACEHOLDER");
        CachingStorage storage = new CachingStorage(encryptedStorage);
        KeySpecHashtable4 configTable = embeddedConfigurationImpl.a.a;
        KeySpec storageKey = Config4Impl.n0;
        // Registers the caching storage in the configuration table under the storage key, so the
        // database reads and writes through the encryption layer.
        configTable.a.a(storageKey, storage);
        ((CommonConfigurationImpl) embeddedConfigurationImpl.b()).a(1);
        ((CommonConfigurationImpl) embeddedConfigurationImpl.b()).b(RespironicsUser.class).g(true);
        ((CommonConfigurationImpl) embeddedConfigurationImpl.b()).b(RespironicsDevice.class).g(true);
        ((CommonConfigurationImpl) embeddedConfigurationImpl.b()).b(DeviceConfigurationState.class).g(true);
        ((CommonConfigurationImpl) embeddedConfigurationImpl.b()).b(RespironicsUser.class).c(true);
        ((CommonConfigurationImpl) embeddedConfigurationImpl.b()).b(RespironicsDevice.class).c(true);
        ((CommonConfigurationImpl) embeddedConfigurationImpl.b()).b(DeviceConfigurationState.class).c(true);
        ((CommonConfigurationImpl) embeddedConfigurationImpl.b()).b(RespironicsUser.class).f("loggedIn").i(true);
        ((CommonConfigurationImpl) embeddedConfigurationImpl.b()).b(RespironicsUser.class).f("useremail").i(true);
        configuration = embeddedConfigurationImpl;
        return embeddedConfigurationImpl;
    }

    public static final CoroutineScope getCoroutineScope(ViewModel viewModel) {
        // The scope is stored as a tag on the ViewModel, so repeated calls return the same scope.
        CoroutineScope scope = (CoroutineScope) viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null) {
            return scope;
        }
        CompletableJob job = CoroutineFactory.createJob(null, 1);
        Dispatchers dispatchers = Dispatchers.instance;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher.getImmediate();
        // Combines a fresh job with the immediate main dispatcher, so coroutines in this scope run
        // on the main thread.
        CoroutineContext coroutineContext = CoroutineContext.Element.DefaultImpls.plus((Job) job, mainDispatcher);
        // setTagIfAbsent keeps whichever scope was stored first, so two racing callers still get
        // the same instance.
        return viewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                new CloseableCoroutineScope(coroutineContext));
    }

    /**
     * Reads the 33-bit clock reference from the adaptation field of a transport packet
     * starting at the given position, if the packet belongs to the given id.
     */
    public static long parseTimestamp(ParsableByteArray buffer, int limit, int pesStartCode) {
        // Long.MIN_VALUE + 1 is returned for every packet that carries no usable value.
        buffer.setPosition(limit);
        // Needs the 4-byte header plus the adaptation-field length byte.
        if (buffer.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int head = buffer.readInt();
        // Rejects packets that have the transport error indicator set.
        if ((0x800000 & head) != 0) {
            return -9223372036854775807L;
        }
        // Bits 8 to 20 of the header are the 13-bit packet id.
        if ((0x1FFF00 & head) >> 8 != pesStartCode) {
            return -9223372036854775807L;
        }
        // The adaptation-field-present bit; without an adaptation field there is no clock value.
        if ((head & 0x20) == 0) {
            return -9223372036854775807L;
        }
        // The adaptation field must be at least 7 bytes long (flags plus 6 clock bytes), and the
        // flag 0x10 marks that a clock reference is present.
        if (buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7
                && (buffer.readUnsignedByte() & 0x10) == 0x10) {
            byte[] bytes = new byte[6];
            System.arraycopy(buffer.data, buffer.position, bytes, 0, 6);
            buffer.position += 6;

            // Joins 32 bits from bytes 0 to 3 with the top bit of byte 4 to give the 33-bit base;
            // the rest of byte 4 and byte 5 are not used.
            long d = ((bytes[0] & 0xFFL) << 25) |
                    ((bytes[1] & 0xFFL) << 17) |
                    ((bytes[2] & 0xFFL) << 9) |
                    ((bytes[3] & 0xFFL) << 1) |
                    ((bytes[4] & 0xFFL) >> 7);

            return d;
        }
        return -9223372036854775807L;
    }

    /**
     * Valid indices run from 0 to size - 1; for a list of size 3, index 3 throws.
     */
    public static final void checkElementIndex(List list, int index) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(n0.a("Index ", index, " is out of bounds. The list has ", size,
                    " elements."));
        }
    }

    /**
     * A half-open range: fromIndex == toIndex == size is allowed and means an empty range at the
     * end.
     */
    public static final void checkRangeIndices(java.util.List list, int fromIndex, int toIndex) {
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(n0.a("Indices are out of order. fromIndex (", fromIndex, ") is greater than toIndex (", toIndex, ")."));
        } else if (fromIndex < 0) {
            throw new IndexOutOfBoundsException(z_2.a("fromIndex (", fromIndex, ") is less than 0."));
        } else if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }

    /**
     * The message names the bound that failed, checking start first. With size 5: start -1 gives
     * the start-index message, start 0 and end 7 give the end-index message, and start 2 with end
     * 1 gives the order message.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? (end >= 0 && end <= size
                    ? WorkUtils.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
                    : outOfBoundsMessage(end, size, "end index"))
                    : outOfBoundsMessage(start, size, "start index"));
        }
    }

    /**
     * A negative index is reported before size is checked; a negative size is a caller error and
     * throws instead of returning a message.
     */
    public static String outOfBoundsMessage(int index, int size, String description) {
        if (index < 0) {
            return WorkUtils.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(b0_2.a("negative size: ", size));
        }
        return WorkUtils.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    /**
     * Returns 0 if the permission is granted, -1 if it is denied and -2 if its app op is denied.
     */
    public static int hasPermission(Context ctx, String s) {
        // Checks the permission for this process's own pid and uid.
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = ctx.getPackageName();
        int permissionCheck = ctx.checkPermission(s, pid, uid);
        int result = -1;
        // If the plain permission check is denied, the method returns -1 without consulting app
        // ops.
        if (permissionCheck != -1) {
            // A permission with no app op counts as granted once the permission check passes.
            String op = PermissionOps.permissionToOp(s);
            if (op != null) {
                // With no package name, the first package that shares this uid is used; if none is
                // found the result is -1.
                if (packageName == null) {
                    String[] packagesForUid = ctx.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackageName = ctx.getPackageName();
                int mode;
                if (currentUid == uid && Objects.equals(currentPackageName, packageName)) {
                    // From API 29 the op is checked for the calling uid and then for this app's
                    // own uid; a mode other than 0 from either check means denied.
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = AppOpsCompat.getSystemService(ctx);
                        mode = AppOpsCompat.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName);
                        if (mode == 0) {
                            mode = AppOpsCompat.checkOpNoThrow(manager, op, uid, AppOpsCompat.getOpPackageName(ctx));
                        }
                    } else {
                        mode = PermissionOps.noteProxyOpNoThrow(PermissionOps.getSystemService(ctx, AppOpsManager.class), op, packageName);
                    }
                } else {
                    mode = PermissionOps.noteProxyOpNoThrow(PermissionOps.getSystemService(ctx, AppOpsManager.class), op, packageName);
                }
                // Mode 0 is AppOpsManager.MODE_ALLOWED; every other mode, including ignored or
                // default, gives -2.
                if (mode != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    public static int checkPriority(int i) {
        boolean valid = true;
        // Only the four values that priorityToString maps are accepted.
        if (!(i == 100 || i == 102 || i == 104 || i == 105)) {
            valid = false;
        }
        Object[] objArr = new Object[]{i};
        if (!valid) {
            throw new IllegalArgumentException(String.format("priority %d must be a Priority.PRIORITY_* constant", objArr));
        }
        return i;
    }

    public static String describe(Detail detail) {
        if (detail == null) {
            return null;
        }
        // Assumes the DetailImpl implementation; a Detail of any other class throws
        // ClassCastException.
        DetailImpl detailImpl = (DetailImpl) detail;
        String title = detailImpl.title();
        String message = detailImpl.message();
        String str = "%s%s";
        Object[] objArr = new Object[2];
        // Gives "title (message)" when both are present, "title" or " (message)" when only one is,
        // and "" when neither is.
        objArr[0] = !StringUtils.isNullOrEmpty(title) ? String.format("%s", title) : "";
        objArr[1] = !StringUtils.isNullOrEmpty(message) ? String.format(" (%s)", message) : "";
        return String.format(str, objArr);
    }

    public void warn(String tag, String msg) {
        // Every level uses one fixed log tag and puts the caller's tag before the message.
        Log.w("AdobeExperienceSDK", tag + " - " + msg);
    }

    public void debug(String tag, String msg) {
        Log.d("AdobeExperienceSDK", tag + " - " + msg);
    }

    public void error(String tag, String msg) {
        Log.e("AdobeExperienceSDK", tag + " - " + msg);
    }

    public void verbose(String tag, String msg) {
        Log.v("AdobeExperienceSDK", tag + " - " + msg);
    }

    public static final NavBackStackEntry getNavBackStackEntry(Lazy lazy) {
        return (NavBackStackEntry) lazy.getValue();
    }

    public static final void setVideoDuration(Label view, int seconds) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        String string = context.getString(R.string.VIDEO_DURATION);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(stringId)");
        // Formats the label as minutes and two-digit seconds: 125 seconds gives "<label> 2:05".
        String text = String.format("%s %d:%02d",
                Arrays.copyOf(new Object[]{string, Integer.valueOf(seconds / 60), Integer.valueOf(seconds % 60)}, 3));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        view.setText(text);
    }

    public static final void setTextByResourceName(Label view, String resourceName) {
        Intrinsics.checkNotNullParameter(view, "view");
        CharSequence sequence = "";
        if (resourceName != null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            try {
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                // getIdentifier returns 0 for an unknown name, and getString(0) then throws
                // NotFoundException, which leaves the text empty.
                CharSequence string = resources.getString(resources.getIdentifier(resourceName, "string", context.getPackageName()));
                Intrinsics.checkNotNullExpressionValue(string, "{\n            val resour\u2026t.packageName))\n        }");
                sequence = string;
            } catch (Resources.NotFoundException ignored) {
                // Unknown resource name: the text stays empty.
            }
        }
        // When nothing is found the view is left unchanged, not hidden; this method only ever
        // makes the view visible.
        if (sequence.length() > 0) {
            view.setText(sequence);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static final void showTextByResourceName(Label view, String resourceName) {
        Intrinsics.checkNotNullParameter(view, "view");
        CharSequence sequence = "";
        if (resourceName != null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            try {
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                // A name that is not found yields 0, which makes getString throw; the catch keeps
                // the text empty.
                CharSequence string = resources.getString(resources.getIdentifier(resourceName, "string", context.getPackageName()));
                Intrinsics.checkNotNullExpressionValue(string, "{\n            val resour\u2026t.packageName))\n        }");
                sequence = string;
            } catch (Resources.NotFoundException ignored) {
                // Unknown resource name: the text stays empty.
            }
        }
        // An empty or unresolved string leaves the view's text and visibility as they were.
        if (sequence.length() > 0) {
            view.setText(sequence);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static final SessionKey toKey(SessionData session) {
        Intrinsics.checkNotNullParameter(session, "<this>");
        // The key holds only the session's id and tag, so two sessions that share both give equal
        // keys.
        return new SessionKey(session.id, session.tag);
    }

    public static int checkIndex(int index, int size, String description) {
        // Returns the index when 0 <= index < size; with size 3, index 3 gives "index (3) must be
        // less than size (3)".
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            // A negative size is reported only when the index is non-negative; a negative index is
            // always reported as negative first.
            if (size < 0) {
                String sizeMessage = b0_2.a("negative size: ", size);
                throw new IllegalArgumentException(sizeMessage);
            }
            message = WorkUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = WorkUtils.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static boolean isEqual(Object first, Object second) {
        boolean result = false;
        // Null-safe equality: two nulls are equal because they are the same reference, and a null
        // first with a non-null second gives false.
        if (first != second) {
            if (first == null) {
                return result;
            }
            if (!first.equals(second)) {
                return false;
            }
        }
        return true;
    }

    public static boolean areEqual(Object first, Object second) {
        boolean result = false;
        // Same rule: identical references, including two nulls, are equal; otherwise
        // first.equals(second) decides.
        if (first != second) {
            if (first == null) {
                return result;
            }
            if (!first.equals(second)) {
                return false;
            }
        }
        return true;
    }

    public static boolean equalsNullable(Object first, Object second) {
        boolean result = false;
        // Same null-safe rule; a null second is passed on to first.equals.
        if (first != second) {
            if (first == null) {
                return result;
            }
            if (!first.equals(second)) {
                return false;
            }
        }
        return true;
    }

    public static String priorityToString(int priority) {
        // Maps the four accepted priority codes to their names; any other value throws, matching
        // checkPriority.
        if (priority != 100) {
            if (priority != 102) {
                if (priority != 104) {
                    if (priority != 105) {
                        throw new IllegalArgumentException();
                    }
                    return "PASSIVE";
                }
                return "LOW_POWER";
            }
            return "BALANCED_POWER_ACCURACY";
        }
        return "HIGH_ACCURACY";
    }

    public static final int combineFlags(boolean first, boolean second) {
        // Packs the two booleans into bits 0 and 1: (true, true) gives 3 and (false, true) gives
        // 2.
        return (first ? 1 : 0) | (second ? 2 : 0);
    }

    public static final void setText(Label view, String text) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(text, "text");
        view.setText(text);
    }

    public static void appendShortClassTag(Object object, StringBuilder builder) {
        String s;
        // A null object appends "null" with no brace.
        if (object == null) {
            s = "null";
        } else {
            String simpleName = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name; the full name cut after its last dot is
            // used instead, so "a.b.Outer$1" becomes "Outer$1".
            if (simpleName.length() <= 0) {
                simpleName = object.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf('.');
                if (lastIndexOf > 0) {
                    lastIndexOf++;
                    simpleName = simpleName.substring(lastIndexOf);
                }
            }
            builder.append(simpleName);
            // Appends the name, "{" and the identity hash in hex; no closing brace is appended
            // here.
            builder.append('{');
            s = Integer.toHexString(System.identityHashCode(object));
        }
        builder.append(s);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids the overflow and underflow that squaring large or tiny differences by
        // hand can cause.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    public static boolean isFromSource(MotionEvent event, int source) {
        // True only when every bit of source is set in the event's source.
        return (event.getSource() & source) == source;
    }

    public static InputConnection onCreateInputConnection(InputConnection connection, EditorInfo info, View view) {
        // Runs only when there is a connection and no hint has been set yet.
        if (connection != null && info.hintText == null) {
            // Walks up the parents and stops at the first one that is not a View, such as the view
            // root; the nearest WithHint ancestor supplies the hint.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    info.hintText = ((WithHint) parent).getHint();
                    return connection;
                }
            }
            return connection;
        }
        return connection;
    }

    public void render(Surface surface, float x, float y, float z) {
        throw null;
    }
}

/*
 * Static helpers for building a fill-and-stroke drawable from styled attributes, lenient %s
 * message formatting, hex conversion both ways, and Set hashing, equality and bulk removal. The
 * methods stand alone. removeAllFrom either walks the set itself or hands off to
 * removeAllFromIterator, depending on which side is cheaper to iterate.
 */
package app.data;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.philips.sleepmapper.root.R;

import colors.DrawableHelpers;
import resources.ContextCompatHelper;
import tint.TintHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LangUtils {
    public static Drawable buildStrokedDrawable(Context context, TypedArray typedArray) {
        Drawable fillDrawable;
        // Attribute index 2 holds the fill, 3 its tint and 0 the stroke; -1 means the attribute is
        // unset.
        int resourceId = typedArray.getResourceId(2, -1);
        Drawable strokeDrawable = null;
        if (resourceId != -1) {
            fillDrawable = ContextCompatHelper.getDrawable(context, resourceId);
            int tintResourceId = typedArray.getResourceId(3, -1);
            // The tint is read only when a fill exists.
            if (tintResourceId != -1) {
                TintHelper.Compat.setTint(fillDrawable, DrawableHelpers.getTintList(context, tintResourceId));
            }
        } else {
            fillDrawable = null;
        }
        int strokeResourceId = typedArray.getResourceId(0, -1);
        if (strokeResourceId != -1) {
            strokeDrawable = ContextCompatHelper.getDrawable(context, strokeResourceId);
        }
        // With either layer missing the fill is returned alone, so a stroke without a fill yields
        // null.
        if (fillDrawable == null || strokeDrawable == null) {
            return fillDrawable;
        }
        // Fill is layer 0 and stroke layer 1, so the stroke draws on top; the ids let callers find
        // each layer later.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{fillDrawable, strokeDrawable});
        layerDrawable.setId(0, R.id.uid_texteditbox_fill_drawable);
        layerDrawable.setId(1, R.id.uid_texteditbox_stroke_drawable);
        return layerDrawable;
    }

    public static String formatMessage(String messagePattern, Object... args) {
        // A null pattern becomes the text "null" rather than failing.
        String pattern = String.valueOf(messagePattern);
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            String objectDescription;
            if (obj == null) {
                objectDescription = "null";
            } else {
                try {
                    objectDescription = obj.toString();
                } catch (Exception e) {
                    // A toString that throws is logged and shown as <class@hash threw
                    // exception-class> instead of aborting the format.
                    String objectName = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + objectName, e);
                    objectDescription = "<" + objectName + " threw " + e.getClass().getName() + ">";
                }
            }
            // Arguments are replaced in the caller's array by their strings, so the array is
            // changed after the call.
            args[i] = objectDescription;
        }
        // Capacity guesses 16 characters per argument; the builder grows if that is too small.
        StringBuilder builder = new StringBuilder(pattern.length() + (args.length * 16));
        int templateStart = 0;
        int argIndex = 0;
        while (argIndex < args.length) {
            // Each %s takes the next argument in order; once arguments run out, later %s stay as
            // literal text, e.g. "%s-%s" with the single argument 7 gives "7-%s".
            int placeholderStart = pattern.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append((CharSequence) pattern, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            argIndex++;
            templateStart = placeholderStart + 2;
        }
        builder.append((CharSequence) pattern, templateStart, pattern.length());
        // arguments without a placeholder are appended in square brackets
        if (argIndex < args.length) {
            // For example "x=%s" with arguments 1, 2, 3 gives "x=1 [2, 3]".
            builder.append(" [");
            int extraIndex = argIndex + 1;
            builder.append(args[argIndex]);
            while (extraIndex < args.length) {
                builder.append(", ");
                builder.append(args[extraIndex]);
                extraIndex++;
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        // An odd length fails before any character is parsed; an empty string gives an empty
        // array.
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        int byteCount = length / 2;
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            int charIndex = i * 2;
            // Character.digit accepts upper and lower case, so "0aFF" gives bytes 10 and -1; any
            // other character yields -1 and the exception.
            int highDigit = Character.digit(hex.charAt(charIndex), 16);
            int lowDigit = Character.digit(hex.charAt(charIndex + 1), 16);
            if (highDigit == -1 || lowDigit == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            // highDigit * 16 + lowDigit spans 0 to 255, which the byte cast stores as -128 to 127.
            bytes[i] = (byte) ((highDigit * 16) + lowDigit);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 255 turns the signed byte into 0 to 255, e.g. -1 becomes 255 and prints "ff";
            // the digit table is lowercase.
            int value = b & 255;
            sb.append("0123456789abcdef".charAt(value / 16));
            sb.append("0123456789abcdef".charAt(value % 16));
        }
        return sb.toString();
    }

    public static int hashFloat(float f) {
        // Same result as Float.hashCode, which is the floatToIntBits value of f.
        return Float.valueOf(f).hashCode();
    }

    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object obj : set) {
            // Summing element hashes with null counted as 0 gives the value Set.hashCode defines,
            // independent of iteration order; overflow wraps silently.
            hash += obj != null ? obj.hashCode() : 0;
        }
        return hash;
    }

    public static int setHashCodeAlt(Set set) {
        // Same computation as setHashCode.
        int hash = 0;
        for (Object obj : set) {
            hash += obj != null ? obj.hashCode() : 0;
        }
        return hash;
    }

    public static boolean setEquals(Set set, Object obj) {
        // The same reference is equal without further checks.
        if (set != obj) {
            if (obj instanceof Set) {
                Set other = (Set) obj;
                try {
                    // For sets, equal sizes plus containsAll in one direction imply equal
                    // contents; a ClassCastException or NullPointerException from the check counts
                    // as not equal.
                    if (set.size() != other.size() || !set.containsAll(other)) {
                        return false;
                    }
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public static boolean removeAllFrom(Set set, Collection collection) {
        // A null collection throws NullPointerException before anything changes.
        Objects.requireNonNull(collection);
        if (collection instanceof SetBackedCollection) {
            // A SetBackedCollection is unwrapped to its Set so the size check below can apply.
            collection = ((SetBackedCollection) collection).asSet();
        }
        // When the argument is a Set larger than set, walking set and probing the argument costs
        // fewer lookups; a set of 3 against an argument of 1000 takes 3 contains calls.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            Iterator iterator = set.iterator();
            boolean changed = false;
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        return removeAllFromIterator(set, collection.iterator());
    }

    public static boolean removeAllFromIterator(Set set, Iterator it) {
        boolean changed = false;
        while (it.hasNext()) {
            // The |= keeps the result true once any remove succeeds.
            changed |= set.remove(it.next());
        }
        return changed;
    }
}

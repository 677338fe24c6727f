package app.collect;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import builders.ListBuilder;

import camera.Logger;

import collections.AbstractMutableList;
import collections.ArrayUtils;
import collections.CollectionUtils;

import com.db4o.foundation.IndexedIterator;
import com.db4o.foundation.SortedCollection4;
import com.db4o.foundation.Tree;
import com.db4o.foundation.TreeObject;
import com.db4o.internal.btree.BTreePointer;
import com.db4o.internal.btree.BTreeRange;
import com.db4o.internal.btree.BTreeRangeSingle;
import com.db4o.internal.btree.BTreeRangeUnion;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import platform.BuildInfo;

import kotlin.jvm.internal.Intrinsics;

import schema.TableSchema;

import sqlite.SqlDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class AppHelpers {

    public static final AppHelpers INSTANCE = new AppHelpers();

    public static RemoteDevicesUseCase cachedState;

    // Two ranges can be merged when they overlap or touch each other
    public static boolean canMerge(BTreeRangeSingle rangeSingle, BTreeRangeSingle rangeSingle2) {
        return rangeSingle.f(rangeSingle, rangeSingle2) || rangeSingle.f(rangeSingle2, rangeSingle) || BTreePointer.b(rangeSingle.d, rangeSingle2.c) || BTreePointer.b(rangeSingle2.d, rangeSingle.c);
    }

    /**
     * Walks every range in the union and, for each one where rangeSingle.f holds in either
     * argument order, adds rangeSingle.d(rangeSingle2) to the given collection. Unlike canMerge,
     * ranges related only through the BTreePointer.b end-to-start checks are not collected.
     */
    public static void collectOverlaps(SortedCollection4 sortedCollection4, BTreeRangeUnion bTreeRangeUnion, BTreeRangeSingle rangeSingle) {
        IndexedIterator it = (IndexedIterator) bTreeRangeUnion.e();
        while (it.e()) {
            BTreeRangeSingle rangeSingle2 = (BTreeRangeSingle) it.d();
            if (rangeSingle.f(rangeSingle, rangeSingle2) || rangeSingle.f(rangeSingle2, rangeSingle)) {
                sortedCollection4.a(rangeSingle.d(rangeSingle2));
            }
        }
    }

    /**
     * Opens a named systrace section only on API 18 or later, where android.os.Trace exists; on
     * older devices it does nothing. endTrace must be called on the same thread to close the
     * section.
     */
    public static void beginTrace(String str) {
        if (BuildInfo.sdkInt >= 18) {
            Trace.beginSection(str);
        }
    }

    /**
     * Closes the section most recently opened by beginTrace on this thread, under the same API
     * check so the two calls stay paired.
     */
    public static void endTrace() {
        if (BuildInfo.sdkInt >= 18) {
            Trace.endSection();
        }
    }

    // A null end pointer stands for an open end, so it wins over any other end
    public static BTreeRangeSingle mergeRanges(BTreeRangeSingle range1, BTreeRangeSingle range2) {
        // The merged start comes from BTreePointer.d applied to both starts.
        BTreePointer start = BTreePointer.d(range1.c, range2.c);
        BTreePointer end = range1.d;
        BTreePointer end2 = range2.d;
        // A null end is kept. Otherwise end2 is taken when it is null or when end.a(end2) is zero
        // or less, so end survives only when that comparison is positive. The chosen pair goes to
        // range1.g to build the result.
        return range1.g(start, end != null && (end2 == null || end.a(end2) <= 0) ? end2 : end);
    }

    /**
     * Lets the caller's lambda fill an options builder, then copies its settings into the inner
     * builder and builds the result. The lambda runs before any copying, so everything it sets is
     * seen.
     */
    public static final androidx.navigation.r_2 navOptions(Function1 optionsBuilder) {
        Intrinsics.checkNotNullParameter(optionsBuilder, "optionsBuilder");
        androidx.navigation.s_2 navOptionsBuilder = new androidx.navigation.s_2();
        optionsBuilder.invoke(navOptionsBuilder);
        androidx.navigation.r_2.a_2 builder = navOptionsBuilder.a;
        builder.a = navOptionsBuilder.b;
        builder.b = false;
        String str = navOptionsBuilder.d;
        // A non-null string d takes precedence over the integer c: the integer slot becomes -1, e
        // becomes false and f takes the builder's e flag. The integer form is applied through
        // builder.b only when no string was set.
        if (str != null) {
            boolean inclusive = navOptionsBuilder.e;
            builder.d = str;
            builder.c = -1;
            builder.e = false;
            builder.f = inclusive;
        } else {
            builder.b(navOptionsBuilder.c, false, navOptionsBuilder.e);
        }
        return builder.a();
    }

    /**
     * Turns each cursor row into a TableSchema.ForeignKeyEntry built from its id, seq, from and to
     * columns, then returns the entries in their natural Comparable order. Column indexes are
     * looked up once before the loop. Rows are read from the cursor's current position onward, and
     * the cursor is not closed here.
     */
    public static final List<TableSchema.ForeignKeyEntry> readIndexColumns(Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex("id");
        int seqColumnIndex = cursor.getColumnIndex("seq");
        int fromColumnIndex = cursor.getColumnIndex("from");
        int toColumnIndex = cursor.getColumnIndex("to");
        ListBuilder builder = new ListBuilder(10);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(idColumnIndex);
            int seq = cursor.getInt(seqColumnIndex);
            String from = cursor.getString(fromColumnIndex);
            // A null from or to value fails these checks, so a row with either column null throws
            // instead of producing an entry.
            Intrinsics.checkNotNullExpressionValue(from, "cursor.getString(fromColumnIndex)");
            String to = cursor.getString(toColumnIndex);
            Intrinsics.checkNotNullExpressionValue(to, "cursor.getString(toColumnIndex)");
            builder.add(new TableSchema.ForeignKeyEntry(id, seq, from, to));
        }
        List entries = Intrinsics.buildList(builder);
        List sorted;
        // Lists of zero or one entry need no sorting and are only copied into a plain list.
        if (((AbstractMutableList) entries).getSize() <= 1) {
            sorted = CollectionUtils.toList(entries);
        } else {
            // Sort the entries by their natural order
            Object[] items = ((ListBuilder) entries).toArray(new Comparable[0]);
            Comparable[] comparables = (Comparable[]) items;
            if (comparables.length > 1) {
                Arrays.sort(comparables);
            }
            sorted = ArrayUtils.asList(items);
        }
        return sorted;
    }

    /**
     * Returns the lone element held at the collection's root when b() reports 1, and otherwise
     * wraps the whole collection in a BTreeRangeUnion.
     */
    public static BTreeRange toRange(SortedCollection4 sortedCollection4) {
        if (1 == sortedCollection4.b()) {
            if (1 == sortedCollection4.b()) {
                return (BTreeRange) sortedCollection4.b.R();
            }
            throw new IllegalStateException();
        }
        return new BTreeRangeUnion(sortedCollection4);
    }

    /**
     * Adds rangeSingle to the union, folding in every member it can merge with, and returns a new
     * range built by toRange; the union passed in is not modified. An empty rangeSingle returns
     * that same union object.
     */
    public static BTreeRange unionWith(BTreeRangeUnion bTreeRangeUnion, BTreeRangeSingle rangeSingle) {
        BTreeRange range;
        if (rangeSingle.isEmpty()) {
            return bTreeRangeUnion;
        }
        // The collection starts with the incoming range, so when no member merges, the result
        // holds it beside all the existing members.
        SortedCollection4 sc = newRangeCollection();
        sc.a(rangeSingle);
        IndexedIterator it = (IndexedIterator) bTreeRangeUnion.e();
        while (true) {
            if (!it.e()) {
                range = toRange(sc);
                break;
            }
            BTreeRangeSingle rangeSingle2 = (BTreeRangeSingle) it.d();
            // On a merge, the current accumulated range is passed to Tree.X on the root, the range
            // is widened with mergeRanges, and the widened range is added. Later members are then
            // tested against the wider range. Members that do not merge are added unchanged.
            if (canMerge(rangeSingle2, rangeSingle)) {
                sc.b = Tree.X(sc.b, new TreeObject(rangeSingle, sc.a));
                rangeSingle = mergeRanges(rangeSingle2, rangeSingle);
                sc.a(rangeSingle);
            } else {
                sc.a(rangeSingle2);
            }
        }
        return range;
    }

    /**
     * Empty collection built with BTreeRangeSingle.e, the form that unionWith fills before toRange
     * turns it into a range.
     */
    public static SortedCollection4 newRangeCollection() {
        return new SortedCollection4(BTreeRangeSingle.e);
    }

    /**
     * Writes the bundle as one size-prefixed field. For a null bundle, z decides: true writes a
     * single int equal to the field id, with its upper 16 bits clear and no payload, while false
     * writes nothing so the field is absent. The other single-value writers below follow the same
     * null rule.
     */
    public static final void writeBundle(Parcel parcel, int i, Bundle bundle, boolean z) {
        if (bundle == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int startPos = writeHeaderPlaceholder(parcel, i);
        parcel.writeBundle(bundle);
        writeSizeHeader(parcel, startPos);
    }

    public static final void writeByteArray(Parcel parcel, int i, byte[] bArr, boolean z) {
        if (bArr == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int startSize = writeHeaderPlaceholder(parcel, i);
        parcel.writeByteArray(bArr);
        writeSizeHeader(parcel, startSize);
    }

    public static final void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2, boolean z) {
        if (parcelable == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int startSize = writeHeaderPlaceholder(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        writeSizeHeader(parcel, startSize);
    }

    public static final void writeString(Parcel parcel, int i, String str, boolean z) {
        if (str == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int startSize = writeHeaderPlaceholder(parcel, i);
        parcel.writeString(str);
        writeSizeHeader(parcel, startSize);
    }

    public static final void writeStringArray(Parcel parcel, int i, String[] strArr, boolean z) {
        if (strArr == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int startSize = writeHeaderPlaceholder(parcel, i);
        parcel.writeStringArray(strArr);
        writeSizeHeader(parcel, startSize);
    }

    /**
     * After the header, writes the element count and then each element. A null element becomes a
     * lone 0 int; any other element goes through writeParcelableWithSize with flags i2. For two
     * elements with the second null, the output is 2, a size-prefixed first payload, then 0.
     */
    public static final void writeParcelableArray(Parcel parcel, int i, Parcelable[] parcelableArr, int i2, boolean z) {
        if (parcelableArr == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int startSize = writeHeaderPlaceholder(parcel, i);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, i2);
            }
        }
        // The patched size covers the count plus every element written after the header.
        writeSizeHeader(parcel, startSize);
    }

    /**
     * Same layout as writeParcelableArray, except that every element is written with flags 0 and
     * is read with list.get by position.
     */
    public static final void writeParcelableList(Parcel parcel, int i, List list, boolean z) {
        if (list == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int startSize = writeHeaderPlaceholder(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, 0);
            }
        }
        writeSizeHeader(parcel, startSize);
    }


    /**
     * Combines two rotations given in degrees. For opposite facing it takes device minus image,
     * shifted by 360 so the result is not negative; otherwise it takes the sum. With both inputs
     * in 0..359, the result also lies in 0..359.
     */
    public static int getRelativeImageRotation(int imageRotationDegrees, int deviceRotationDegrees, boolean isOppositeFacing) {

        if (isOppositeFacing) {
            // Example: image 90 and device 270 with opposite facing give (270 - 90 + 360) % 360 =
            // 180.
            int result = (deviceRotationDegrees - imageRotationDegrees + 360) % 360;
            if (Logger.isDebugEnabled("CameraOrientationUtil")) {
                Logger.debug("CameraOrientationUtil", String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s", Integer.valueOf(imageRotationDegrees), Integer.valueOf(deviceRotationDegrees), Boolean.valueOf(isOppositeFacing), Integer.valueOf(result)));
            }
            return result;
        }
        // Example: image 90 and device 270 give 360 % 360 = 0.
        int result2 = (imageRotationDegrees + deviceRotationDegrees) % 360;
        if (Logger.isDebugEnabled("CameraOrientationUtil")) {
            Logger.debug("CameraOrientationUtil", String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s", Integer.valueOf(imageRotationDegrees), Integer.valueOf(deviceRotationDegrees), Boolean.valueOf(isOppositeFacing), Integer.valueOf(result2)));
        }
        return result2;
    }

    /**
     * True only for a non-null URI whose scheme is exactly content and whose authority is exactly
     * media. The comparisons are case-sensitive, and a null scheme or authority gives false.
     */
    public static final boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Accepts values up to 512 and 384 inclusive; Integer.MIN_VALUE in either argument is rejected
     * outright. Example: 512, 384 passes, while 513, 100 fails.
     */
    public static boolean isSmallEnough(int i, int i2) {
        return (i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE || i > 512 || i2 > 384) ? false : true;
    }

    public static final TableSchema.IndexInfo readIndexInfo(SqlDatabase receiver, String name, boolean unique) {
        Cursor cursor = receiver.query("PRAGMA index_xinfo(`" + name + "`)");
        TableSchema.IndexInfo indexInfo;
        try {
            Cursor cursor2 = cursor;

            int seqnoIdx;
            int cidIdx;
            int nameIdx;
            int descIdx;

            seqnoIdx = cursor2.getColumnIndex("seqno");
            cidIdx = cursor2.getColumnIndex("cid");
            nameIdx = cursor2.getColumnIndex("name");
            descIdx = cursor2.getColumnIndex("desc");

            if (seqnoIdx == -1 || cidIdx == -1 || nameIdx == -1 || descIdx == -1) {
                indexInfo = null;
            } else {
                // Both maps are keyed by seqno, so column names and their ASC/DESC orders come out
                // in the same ascending seqno order and stay aligned by position.
                TreeMap columnsMap = new TreeMap();
                TreeMap ordersMap = new TreeMap();
                while (cursor2.moveToNext()) {
                    // Rows with a negative cid are skipped; in index_xinfo output these are the
                    // rowid entry (-1) or expression columns (-2).
                    if (cursor2.getInt(cidIdx) < 0) {
                        continue;
                    } else {
                        int i2 = cursor2.getInt(seqnoIdx);
                        String columnName = cursor2.getString(nameIdx);
                        // Any positive desc value is treated as descending.
                        String str2 = cursor2.getInt(descIdx) > 0 ? "DESC" : "ASC";
                        Intrinsics.checkNotNullExpressionValue(columnName, "columnName");
                        columnsMap.put(i2, columnName);
                        ordersMap.put(i2, str2);
                    }
                }
                indexInfo = new TableSchema.IndexInfo(name, unique, CollectionUtils.toList(columnsMap.values()), CollectionUtils.toList(ordersMap.values()));
            }
        } catch (Throwable th) {
            // On failure the cursor is still passed to c0_2.b together with the Throwable, and the
            // original Throwable is then rethrown.
            try {
                throw th;
            } finally {
                androidx.navigation.c0_2.b(cursor, th);
            }
        }
        // On success the same call runs with null before the result is returned.
        androidx.navigation.c0_2.b(cursor, null);
        return indexInfo;
    }

    /**
     * Stores owner as a view tag under R.id.view_tree_view_model_store_owner, so reading that tag
     * from this view gives it back. A null owner stores null.
     */
    public static final void setViewModelStoreOwner(View receiver, ViewModelStoreOwner owner) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        receiver.setTag(R.id.view_tree_view_model_store_owner, owner);
    }

    /**
     * Maps surface rotation values 0 to 3 to quarter turns, so 2 becomes 180. Any other value
     * throws IllegalArgumentException naming that value.
     */
    public static int surfaceRotationToDegrees(int i) {
        if (i == 0) {
            return 0;
        }
        if (i == 1) {
            return 90;
        }
        if (i == 2) {
            return 180;
        }
        if (i == 3) {
            return 270;
        }
        throw new IllegalArgumentException(androidx.activity.b0_2.a("Unsupported surface rotation: ", i));
    }

    /**
     * Rounds to the given number of decimals and returns the result as text; negative decimals
     * count as 0. The scaled value is cut to an int and bumped by one when the cut-off fraction is
     * at least 0.5. So 1.26 with 1 decimal gives 12.6, then 13, then 1.3.
     */
    public static final String roundToDecimals(float f, int decimals) {
        int i = decimals;
        int d = Math.max(i, 0);
        float multiplier = (float) Math.pow(10.0f, d);
        float f2 = f * multiplier;
        int i2 = (int) f2;
        // For negative input the fraction is zero or below, so the bump never happens and values
        // move toward zero: -1.26 with 1 decimal gives -12, then -1.2. A scaled value beyond the
        // int range is clamped by the cast.
        if (f2 - i2 >= 0.5f) {
            i2++;
        }
        float result = i2 / multiplier;
        // With decimals, the float's own text is used and is not padded to the requested digits,
        // so 1.0 with 2 decimals prints 1.0. With 0 decimals the integer text is used, so 2.5
        // gives 3.
        return d > 0 ? String.valueOf(result) : String.valueOf((int) result);
    }

    /**
     * Maps 0, 1 and 2 to 1, 2 and 3; every other value, including 3, gives 0.
     */
    public static int rotationToFlag(int i) {
        if (i != 0) {
            if (i != 1) {
                return i != 2 ? 0 : 3;
            }
            return 2;
        }
        return 1;
    }

    // Writes the field header with a size placeholder and returns where the payload starts
    public static int writeHeaderPlaceholder(Parcel parcel, int fieldId) {
        // -65536 is 0xFFFF0000, so the header keeps the field id in its low 16 bits and sets all
        // the upper bits; an id of 3 gives 0xFFFF0003. The zero written next is the size word that
        // writeSizeHeader later overwrites.
        parcel.writeInt(fieldId | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the size placeholder written before the payload
    public static void writeSizeHeader(Parcel parcel, int startPos) {
        // The size word sits in the 4 bytes just before startPos. Example: a payload from 100 to
        // 140 writes 40 at position 96, then returns the position to 140 so later writes append.
        int endPos = parcel.dataPosition();
        parcel.setDataPosition(startPos - 4);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }

    /**
     * Writes one element as a size int followed by its payload. A 1 is written first as a
     * placeholder, then replaced by the payload length once writeToParcel returns, and the
     * position is restored to the end.
     */
    public static void writeParcelableWithSize(Parcel parcel, Parcelable value, int flags) {
        int sizePos = parcel.dataPosition();
        parcel.writeInt(1);
        int startPos = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        int endPos = parcel.dataPosition();
        parcel.setDataPosition(sizePos);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }
}

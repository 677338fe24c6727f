/*
 * Reads and writes rows of the tbl_Feeds table through Room, mapping each row to a SyncRecord and
 * back. The columns map as ServerDate to startTime, AppDate to endTime, FeedId to name, Title to
 * payload, Description to extra, FeedType to sourceId, InternalNavKey to kind, ExternalNavUrl to
 * location and IsIxsaLioData to complete. getAll builds the list from a cursor. insertAll,
 * updateAll, updateOne and deleteAll each open a transaction inside their callable and end it in a
 * finally block, so an exception rolls their changes back. updateAll and updateOne run the FeedId
 * delete statement and resume with the number of rows it removed. The constructor builds the
 * statements once and every call reuses them.
 */
package app.devices;

import android.database.Cursor;
import android.os.CancellationSignal;


import app.feed.model.SyncRecord;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Data access for tbl_Feeds: one ordered read, insert-or-replace, delete by FeedId and delete-all.
 * The read passes false and a CancellationSignal to CoroutinesRoom.execute; every write passes true.
 */
public final class FeedDao implements DeviceBatchDao {
    /**
     * Holds no state; it is only checked for null before Title and Description are read or bound.
     */
    public final Object converters = new Object();
    /**
     * Every query and transaction runs against this database; it is set once in the constructor.
     */
    public final RoomDatabase database;
    /**
     * Writes whole records with INSERT OR REPLACE; only insertAll uses it.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Binds only FeedId into a DELETE; updateAll and updateOne both use it, so their counts are
     * numbers of deleted rows.
     */
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * The shared DELETE FROM tbl_Feeds statement, acquired and released around each deleteAll
     * call.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    @Override
    public Object getAll(Continuation<? super List<SyncRecord>> continuation) {
        // The query takes no bind arguments (0). Rows come back largest AppDate first, e.g.
        // AppDate values 100, 300, 200 are returned as 300, 200, 100.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_Feeds ORDER BY AppDate DESC", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override
            public Object call() throws Exception {
                // false means the cursor is read directly by the loop below rather than copied
                // first.
                Cursor cursor = DBUtil.query(FeedDao.this.database, query, false, null);
                ArrayList list;
                try {
                    // Indexes are looked up by name once, before the loop; a column missing from
                    // the table throws here instead of on each row.
                    int serverDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ServerDate");
                    int appDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AppDate");
                    int feedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FeedId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Description");
                    int feedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FeedType");
                    int internalNavKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "InternalNavKey");
                    int externalNavUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalNavUrl");
                    int ixsaLioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsIxsaLioData");
                    // The capacity equals the row count, so the list does not grow while it fills.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SyncRecord record = new SyncRecord();
                        record.startTime = cursor.getLong(serverDateIndex);
                        record.endTime = cursor.getLong(appDateIndex);
                        // Nullable text columns are checked with isNull first, so a SQL NULL
                        // becomes a Java null.
                        record.setName(cursor.isNull(feedIdIndex) ? null : cursor.getString(feedIdIndex));
                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        Objects.requireNonNull(FeedDao.this.converters);
                        // A NULL Title makes this check throw, so one such row fails the whole
                        // getAll call instead of producing a record with a null payload.
                        Intrinsics.checkNotNullParameter(title, "value");
                        record.payload = title;
                        String description;
                        if (cursor.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = cursor.getString(descriptionIndex);
                        }
                        Objects.requireNonNull(FeedDao.this.converters);
                        // The same check applies to Description: a NULL there also aborts the
                        // read.
                        Intrinsics.checkNotNullParameter(description, "value");
                        record.extra = description;
                        record.setSourceId(cursor.isNull(feedTypeIndex) ? null : cursor.getString(feedTypeIndex));
                        record.setKind(cursor.isNull(internalNavKeyIndex) ? null : cursor.getString(internalNavKeyIndex));
                        record.setLocation(cursor.isNull(externalNavUrlIndex) ? null : cursor.getString(externalNavUrlIndex));
                        // Any nonzero integer reads as true, which matches the 1 or 0 written by
                        // the insert binding.
                        record.complete = cursor.getInt(ixsaLioIndex) != 0;
                        list.add(record);
                    }
                } finally {
                    // The cursor is closed and the query released even when mapping a row throws.
                    cursor.close();
                    query.release();
                }
                // An empty table yields an empty list, not null.
                return list;
            }
        }, continuation);
    }

    public FeedDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Bind indexes 1 to 9 follow the column order in createQuery, so changing the
                // order in one place requires the same change in the other.
                SyncRecord record = (SyncRecord) entity;
                statement.bindLong(1, record.startTime);
                statement.bindLong(2, record.endTime);
                String feedId = record.name;
                // FeedId, FeedType, InternalNavKey and ExternalNavUrl each bind NULL when the
                // field is null.
                if (feedId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, feedId);
                }
                Object titleConverters = FeedDao.this.converters;
                Object title = record.payload;
                Objects.requireNonNull(titleConverters);
                // String.valueOf turns a null payload into the text "null" instead of binding
                // NULL, so Title is never written as NULL. Description below works the same way.
                statement.bindString(4, String.valueOf(title));
                Object descriptionConverters = FeedDao.this.converters;
                Object description = record.extra;
                Objects.requireNonNull(descriptionConverters);
                statement.bindString(5, String.valueOf(description));
                String feedType = record.sourceId;
                if (feedType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, feedType);
                }
                String internalNavKey = record.kind;
                if (internalNavKey == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, internalNavKey);
                }
                String externalNavUrl = record.location;
                if (externalNavUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, externalNavUrl);
                }
                // complete is stored as 1 or 0.
                statement.bindLong(9, (long) (record.complete ? 1 : 0));
            }

            @Override
            public String createQuery() {
                // A row that clashes with an existing row on a primary key or unique constraint is
                // replaced, so the insert does not fail.
                return "INSERT OR REPLACE INTO `tbl_Feeds` (`ServerDate`,`AppDate`,`FeedId`,`Title`,`Description`,`FeedType`,`InternalNavKey`,`ExternalNavUrl`,`IsIxsaLioData`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Only FeedId is bound. A null FeedId binds NULL, and FeedId = NULL is never true
                // in SQL, so that entity deletes nothing and adds 0 to the count.
                String feedId = ((SyncRecord) entity).name;
                if (feedId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, feedId);
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `tbl_Feeds` WHERE `FeedId` = ?";
            }
        };
        // update adapter; created but never kept
        new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                SyncRecord record = (SyncRecord) entity;
                statement.bindLong(1, record.startTime);
                statement.bindLong(2, record.endTime);
                String feedId = record.name;
                if (feedId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, feedId);
                }
                Object titleConverters = FeedDao.this.converters;
                Object title = record.payload;
                Objects.requireNonNull(titleConverters);
                statement.bindString(4, String.valueOf(title));
                Object descriptionConverters = FeedDao.this.converters;
                Object description = record.extra;
                Objects.requireNonNull(descriptionConverters);
                statement.bindString(5, String.valueOf(description));
                String feedType = record.sourceId;
                if (feedType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, feedType);
                }
                String internalNavKey = record.kind;
                if (internalNavKey == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, internalNavKey);
                }
                String externalNavUrl = record.location;
                if (externalNavUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, externalNavUrl);
                }
                statement.bindLong(9, (long) (record.complete ? 1 : 0));
                String whereFeedId = record.name;
                if (whereFeedId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, whereFeedId);
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tbl_Feeds` SET `ServerDate` = ?,`AppDate` = ?,`FeedId` = ?,`Title` = ?,`Description` = ?,`FeedType` = ?,`InternalNavKey` = ?,`ExternalNavUrl` = ?,`IsIxsaLioData` = ? WHERE `FeedId` = ?";
            }
        };
        // deleteAll acquires this statement and then releases it, so later calls can reuse it.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tbl_Feeds";
            }
        };
    }

    @Override
    public Object insertAll(List<SyncRecord> feeds, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                RoomDatabase db = FeedDao.this.database;
                // Room's check that this blocking transaction is not being started inside a
                // suspending one.
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    FeedDao.this.insertionAdapter.insert(feeds);
                    // endTransaction commits only when success has been marked first; an exception
                    // skips this line and the work is rolled back.
                    FeedDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FeedDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(List<SyncRecord> feeds, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                RoomDatabase db = FeedDao.this.database;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    EntityDeletionOrUpdateAdapter adapter = FeedDao.this.deletionAdapter;
                    Iterable iterable = feeds;
                    Objects.requireNonNull(adapter);
                    Intrinsics.checkNotNullParameter(iterable, "entities");
                    // One statement serves every entity in the list (Room's handleMultiple), and
                    // count adds up the rows each delete affects. An empty list returns 0 without
                    // executing anything. For [A, A, B] with rows A and B present, the second A
                    // matches nothing and the result is 2.
                    int count = adapter.handleMultiple(iterable);
                    FeedDao.this.database.setTransactionSuccessful();
                    return count + 0;
                } finally {
                    FeedDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateOne(SyncRecord feed, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                RoomDatabase db = FeedDao.this.database;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    int count = FeedDao.this.deletionAdapter.handle(feed) + 0;
                    FeedDao.this.database.setTransactionSuccessful();
                    return count;
                } finally {
                    FeedDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                SupportSQLiteStatement statement = FeedDao.this.deleteAllStatement.acquire();
                RoomDatabase db = FeedDao.this.database;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    // Removes every row, returning Unit.INSTANCE and no row count.
                    statement.executeUpdateDelete();
                    FeedDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FeedDao.this.database.endTransaction();
                    FeedDao.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}

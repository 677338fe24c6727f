package app.devices;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.feed.model.SyncRecord;

import b6.f_2;
import b6.i_2;
import b6.r_2;
import b6.t_2;
import b6.v_2;

import d6.a_2;

import app.data.rg_2;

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
 * The read passes false and a CancellationSignal to f_2.a; every write passes true to f_2.b.
 */
public final class FeedDao implements FeedQueries {
    public final FragmentViewModelLazyKt converters = new FragmentViewModelLazyKt();
    public final r_2 database;
    public final i_2 insertionAdapter;
    public final i_2 deletionAdapter;
    public final v_2 deleteAllStatement;

    @Override
    public Object getFeeds(Continuation<? super List<SyncRecord>> continuation) {
        // Newest AppDate first; rows with equal AppDate come back in no defined order, because
        // there is no second sort key.
        t_2 query = t_2.h("SELECT * FROM tbl_Feeds ORDER BY AppDate DESC", 0);
        CancellationSignal signal = new CancellationSignal();
        return f_2.a(this.database, false, signal, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = a_2.b(FeedDao.this.database, query, false, null);
                ArrayList list;
                try {
                    // Column indexes are looked up by name once, before the loop, so the mapping
                    // does not depend on the column order that SELECT * returns.
                    int serverDateIndex = rg_2.x(cursor, "ServerDate");
                    int appDateIndex = rg_2.x(cursor, "AppDate");
                    int feedIdIndex = rg_2.x(cursor, "FeedId");
                    int titleIndex = rg_2.x(cursor, "Title");
                    int descriptionIndex = rg_2.x(cursor, "Description");
                    int feedTypeIndex = rg_2.x(cursor, "FeedType");
                    int internalNavKeyIndex = rg_2.x(cursor, "InternalNavKey");
                    int externalNavUrlIndex = rg_2.x(cursor, "ExternalNavUrl");
                    int ixsaLioIndex = rg_2.x(cursor, "IsIxsaLioData");
                    // Sized to the row count; an empty table gives an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SyncRecord record = new SyncRecord();
                        record.serverDate = cursor.getLong(serverDateIndex);
                        record.appDate = cursor.getLong(appDateIndex);
                        // FeedId, FeedType, InternalNavKey and ExternalNavUrl keep SQL NULL as a
                        // null field.
                        record.setFeedId(cursor.isNull(feedIdIndex) ? null : cursor.getString(feedIdIndex));
                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        Objects.requireNonNull(FeedDao.this.converters);
                        Intrinsics.checkNotNullParameter(title, "value");
                        record.title = title;
                        String description;
                        if (cursor.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = cursor.getString(descriptionIndex);
                        }
                        Objects.requireNonNull(FeedDao.this.converters);
                        Intrinsics.checkNotNullParameter(description, "value");
                        record.description = description;
                        record.setFeedType(cursor.isNull(feedTypeIndex) ? null : cursor.getString(feedTypeIndex));
                        record.setInternalNavKey(cursor.isNull(internalNavKeyIndex) ? null : cursor.getString(internalNavKeyIndex));
                        record.setExternalNavUrl(cursor.isNull(externalNavUrlIndex) ? null : cursor.getString(externalNavUrlIndex));
                        // The flag is stored as an integer, and any nonzero value reads as true.
                        record.isIxsaLioData = cursor.getInt(ixsaLioIndex) != 0;
                        list.add(record);
                    }
                } finally {
                    // The cursor is closed and query.i() is called even when mapping a row throws.
                    cursor.close();
                    query.i();
                }
                return list;
            }
        }, continuation);
    }

    public FeedDao(r_2 database) {
        this.database = database;
        insertionAdapter = new i_2(database, 1) {
            @Override
            public void e(h6.f_2 statement, Object entity) {
                SyncRecord record = (SyncRecord) entity;
                // Bind indexes 1 to 9 follow the column order in the INSERT text from c().
                // Reordering one without the other puts values into the wrong columns.
                statement.bindLong(1, record.serverDate);
                statement.bindLong(2, record.appDate);
                String feedId = record.feedId;
                if (feedId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, feedId);
                }
                FragmentViewModelLazyKt titleConverters = FeedDao.this.converters;
                Object title = record.title;
                Objects.requireNonNull(titleConverters);
                statement.bindString(4, String.valueOf(title));
                FragmentViewModelLazyKt descriptionConverters = FeedDao.this.converters;
                Object description = record.description;
                Objects.requireNonNull(descriptionConverters);
                statement.bindString(5, String.valueOf(description));
                String feedType = record.feedType;
                if (feedType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, feedType);
                }
                String internalNavKey = record.internalNavKey;
                if (internalNavKey == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, internalNavKey);
                }
                String externalNavUrl = record.externalNavUrl;
                if (externalNavUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, externalNavUrl);
                }
                // Stored as 1 or 0, which matches the != 0 test in getFeeds.
                statement.bindLong(9, (long) (record.isIxsaLioData ? 1 : 0));
            }

            @Override
            public String c() {
                // In SQLite, OR REPLACE removes an existing row that breaks a uniqueness
                // constraint, so the insert does not fail.
                return "INSERT OR REPLACE INTO `tbl_Feeds` (`ServerDate`,`AppDate`,`FeedId`,`Title`,`Description`,`FeedType`,`InternalNavKey`,`ExternalNavUrl`,`IsIxsaLioData`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new i_2(database, 0) {
            @Override
            public void e(h6.f_2 statement, Object entity) {
                // Only FeedId is bound. In SQL, "FeedId = NULL" matches nothing, so a record with
                // a null FeedId deletes no row.
                String feedId = ((SyncRecord) entity).feedId;
                if (feedId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, feedId);
                }
            }

            @Override
            public String c() {
                return "DELETE FROM `tbl_Feeds` WHERE `FeedId` = ?";
            }
        };
        // update adapter; created but never kept
        new i_2(database, 0) {
            @Override
            public void e(h6.f_2 statement, Object entity) {
                SyncRecord record = (SyncRecord) entity;
                statement.bindLong(1, record.serverDate);
                statement.bindLong(2, record.appDate);
                String feedId = record.feedId;
                if (feedId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, feedId);
                }
                FragmentViewModelLazyKt titleConverters = FeedDao.this.converters;
                Object title = record.title;
                Objects.requireNonNull(titleConverters);
                statement.bindString(4, String.valueOf(title));
                FragmentViewModelLazyKt descriptionConverters = FeedDao.this.converters;
                Object description = record.description;
                Objects.requireNonNull(descriptionConverters);
                statement.bindString(5, String.valueOf(description));
                String feedType = record.feedType;
                if (feedType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, feedType);
                }
                String internalNavKey = record.internalNavKey;
                if (internalNavKey == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, internalNavKey);
                }
                String externalNavUrl = record.externalNavUrl;
                if (externalNavUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, externalNavUrl);
                }
                statement.bindLong(9, (long) (record.isIxsaLioData ? 1 : 0));
                // Parameter 10 is the WHERE key. It reads the same feedId as parameter 3, so this
                // statement never changes a row's FeedId.
                String whereFeedId = record.feedId;
                if (whereFeedId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, whereFeedId);
                }
            }

            @Override
            public String c() {
                return "UPDATE OR ABORT `tbl_Feeds` SET `ServerDate` = ?,`AppDate` = ?,`FeedId` = ?,`Title` = ?,`Description` = ?,`FeedType` = ?,`InternalNavKey` = ?,`ExternalNavUrl` = ?,`IsIxsaLioData` = ? WHERE `FeedId` = ?";
            }
        };
        deleteAllStatement = new v_2(database) {
            @Override
            public String c() {
                return "DELETE FROM tbl_Feeds";
            }
        };
    }

    @Override
    public Object insertFeeds(List<SyncRecord> feeds, Continuation<? super Unit> continuation) {
        return f_2.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                r_2 db = FeedDao.this.database;
                db.a();
                db.k();
                try {
                    FeedDao.this.insertionAdapter.g(feeds);
                    // q() is reached only if every insert in g returned normally. If one throws,
                    // l() in the finally still runs, but q() does not.
                    FeedDao.this.database.q();
                    return Unit.INSTANCE;
                } finally {
                    FeedDao.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFeeds(List<SyncRecord> feeds, Continuation<? super Integer> continuation) {
        return f_2.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                r_2 db = FeedDao.this.database;
                db.a();
                db.k();
                try {
                    i_2 adapter = FeedDao.this.deletionAdapter;
                    Iterable iterable = feeds;
                    Objects.requireNonNull(adapter);
                    Intrinsics.checkNotNullParameter(iterable, "entities");
                    // One statement serves every entity in the list and is handed back through
                    // adapter.d in the inner finally, even on failure.
                    h6.f_2 statement = adapter.a();
                    int count;
                    try {
                        Iterator iterator = iterable.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            adapter.e(statement, iterator.next());
                            // count adds up the rows each delete affects. An empty list returns 0
                            // without executing anything. For [A, A, B] with rows A and B present,
                            // the second A matches nothing and the result is 2.
                            count += statement.executeUpdateDelete();
                        }
                    } finally {
                        adapter.d(statement);
                    }
                    FeedDao.this.database.q();
                    return count + 0;
                } finally {
                    FeedDao.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFeed(SyncRecord feed, Continuation<? super Integer> continuation) {
        return f_2.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                r_2 db = FeedDao.this.database;
                db.a();
                db.k();
                try {
                    // Returns the number of rows removed, so 0 when no row has this FeedId.
                    int count = FeedDao.this.deletionAdapter.f(feed) + 0;
                    FeedDao.this.database.q();
                    return count;
                } finally {
                    FeedDao.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearFeeds(Continuation<? super Unit> continuation) {
        return f_2.b(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // The statement is taken before db.a() and released last in the finally, after
                // l(), so it is returned even if the delete throws.
                h6.f_2 statement = FeedDao.this.deleteAllStatement.a();
                r_2 db = FeedDao.this.database;
                db.a();
                db.k();
                try {
                    // Removes every row, returning Unit.INSTANCE and no row count.
                    statement.executeUpdateDelete();
                    FeedDao.this.database.q();
                    return Unit.INSTANCE;
                } finally {
                    FeedDao.this.database.l();
                    FeedDao.this.deleteAllStatement.d(statement);
                }
            }
        }, continuation);
    }
}

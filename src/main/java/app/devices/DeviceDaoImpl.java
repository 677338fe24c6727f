/*
 * Room data access for the tbl_Devices table, turning DbDevice objects into rows and back for
 * callers that suspend on each call. Every write goes through CoroutinesRoom.execute with its
 * transaction flag set and wraps one adapter or statement call in begin, mark-successful and end,
 * so a thrown exception leaves the transaction unmarked and rolled back. Reads bind their
 * arguments first, then run a cursor query whose rows are mapped column by column into DbDevice.
 * NextPacketKey is decoded by the shared parser on read and encoded as Gson JSON on write. The
 * constructor builds the adapters and shared statement that the write methods use.
 */
package app.devices;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.google.gson.Gson;

import data.CursorUtils;

import app.feed.model.DbDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import session.SessionMapParser;

public final class DeviceDaoImpl implements SessionDao {
    /**
     * Rebuilds each device's NextPacketKey map from stored text on every read; the write path
     * encodes with Gson directly and only null-checks this field.
     */
    public final SessionMapParser converters = new SessionMapParser();
    /**
     * The Room database that every statement, transaction and query in this class runs against,
     * supplied once through the constructor.
     */
    public final RoomDatabase database;
    /**
     * Deletes rows by the DeviceType column only; deleteSession runs its handle call inside a
     * transaction.
     */
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Compiled once and reused: clearSessions acquires it per call and must release it afterwards
     * so later calls can reuse it.
     */
    public final SharedSQLiteStatement clearAllStatement;
    /**
     * INSERT OR REPLACE adapter binding all fourteen columns of a DbDevice, used for both single
     * and list saves.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * UPDATE OR ABORT adapter that rewrites every column of the rows whose DeviceType equals the
     * device's deviceType.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Runs on Room's transaction path (second argument true) and completes with Unit once the
     * deletion commits; if handle throws, the success mark is skipped and endTransaction rolls the
     * delete back.
     */
    @Override 
    public Object deleteSession(DbDevice device, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() { 
            @Override
            public Object call() throws Exception {
                // Room check that throws if this blocking body runs on a context inherited from a
                // suspending transaction, where the blocking begin and end pair must not be used.
                DeviceDaoImpl.this.database.assertNotSuspendingTransaction();
                DeviceDaoImpl.this.database.beginTransaction();
                try {
                    DeviceDaoImpl.this.deleteAdapter.handle(device);
                    // Marking success before endTransaction is what makes endTransaction commit;
                    // without it every change made since beginTransaction is discarded.
                    DeviceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDaoImpl.this.database.endTransaction();
                }

            }
        }, continuation);
    }

    /**
     * Inserts or replaces one device row inside a transaction; because of OR REPLACE, a row
     * clashing with an existing key is replaced instead of raising a conflict.
     */
    @Override 
    public Object saveSession(DbDevice device, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() { 
            @Override
            public Object call() throws Exception {
                DeviceDaoImpl.this.database.assertNotSuspendingTransaction();
                DeviceDaoImpl.this.database.beginTransaction();
                try {
                    // The adapter binds the device through its bind method and runs the INSERT OR
                    // REPLACE once.
                    DeviceDaoImpl.this.insertAdapter.insert(device);
                    DeviceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDaoImpl.this.database.endTransaction();
                }

            }
        }, continuation);
    }

    /**
     * Writes the whole list in one transaction, so either every row is stored or, if any bind or
     * insert throws, none are kept; an empty list commits with no change.
     */
    @Override 
    public Object saveSessions(List<DbDevice> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() { 
            @Override
            public Object call() throws Exception {
                DeviceDaoImpl.this.database.assertNotSuspendingTransaction();
                DeviceDaoImpl.this.database.beginTransaction();
                try {
                    DeviceDaoImpl.this.insertAdapter.insert(list);
                    DeviceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDaoImpl.this.database.endTransaction();
                }

            }
        }, continuation);
    }

    /**
     * Empties tbl_Devices with the shared DELETE statement, which is acquired before the
     * transaction begins and released only after it ends, even when execution throws.
     */
    @Override 
    public Object clearSessions(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() { 
            @Override
            public Object call() throws Exception {
                // Acquired before the try, so if acquiring itself throws there is nothing to
                // release.
                SupportSQLiteStatement acquire = DeviceDaoImpl.this.clearAllStatement.acquire();
                DeviceDaoImpl.this.database.assertNotSuspendingTransaction();
                DeviceDaoImpl.this.database.beginTransaction();
                try {
                    // Runs the unconditioned DELETE; its affected-row count is ignored, so the
                    // call completes with Unit whether the table held rows or not.
                    acquire.executeUpdateDelete();
                    DeviceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeviceDaoImpl.this.database.endTransaction();
                    // Release comes after endTransaction so the statement goes back to the shared
                    // slot on every path; skipping it would force later calls to compile a fresh
                    // statement instead of reusing this one.
                    DeviceDaoImpl.this.clearAllStatement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Completes with the number of rows the adapter reports as updated, for example 0 when no row
     * has the device's DeviceType and 1 when one row does.
     */
    @Override 
    public Object updateSession(DbDevice device, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() { 
            @Override
            public Object call() throws Exception {
                DeviceDaoImpl.this.database.assertNotSuspendingTransaction();
                DeviceDaoImpl.this.database.beginTransaction();
                try {
                    // handle yields the affected-row count of the UPDATE; it is taken inside the
                    // try, so an exception skips the success mark and rolls back.
                    int handle = DeviceDaoImpl.this.updateAdapter.handle(device) + 0;
                    DeviceDaoImpl.this.database.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    DeviceDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Looks up the first row for an email and a device type, binding packetType to the DeviceType
     * column; completes with null when nothing matches.
     */
    @Override 
    public Object findSessionByKey(String emailId, int packetType, Continuation<? super DbDevice> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tbl_Devices WHERE emailId =? and deviceType=? LIMIT 1", 2);
        // A null emailId binds SQL NULL, and emailId = NULL is never true in SQL, so a null
        // argument always yields no row.
        if (emailId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, emailId);
        }
        acquire.bindLong(2, packetType);
        // The query is bound here on the caller's thread but released in the callable's finally,
        // so it serves exactly one execution; passing false runs the read without opening a
        // transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<DbDevice>() { 
            @Override
            public DbDevice call() throws Exception {
                DbDevice device;
                // Column positions are resolved by name once, before any row is read, so the
                // mapping does not depend on the table's column order.
                Cursor cursor = DBUtil.query(DeviceDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = CursorUtils.getColumnIndex(cursor, "SerialNumber");
                    int columnIndex2 = CursorUtils.getColumnIndex(cursor, "DeviceFriendlyName");
                    int columnIndex3 = CursorUtils.getColumnIndex(cursor, "DeviceModelName");
                    int columnIndex4 = CursorUtils.getColumnIndex(cursor, "HasAppleEncryptionChip");
                    int columnIndex5 = CursorUtils.getColumnIndex(cursor, "HasBluetooth");
                    int columnIndex6 = CursorUtils.getColumnIndex(cursor, "FeedTag");
                    int columnIndex7 = CursorUtils.getColumnIndex(cursor, "DeviceType");
                    int columnIndex8 = CursorUtils.getColumnIndex(cursor, "DeviceAddress");
                    int columnIndex9 = CursorUtils.getColumnIndex(cursor, "NextPacketKey");
                    int columnIndex10 = CursorUtils.getColumnIndex(cursor, "SyncStatusMsg");
                    int columnIndex11 = CursorUtils.getColumnIndex(cursor, "IsSyncCancelled");
                    int columnIndex12 = CursorUtils.getColumnIndex(cursor, "LastSyncTime");
                    int columnIndex13 = CursorUtils.getColumnIndex(cursor, "emailId");
                    int columnIndex14 = CursorUtils.getColumnIndex(cursor, "pairingDeviceConsentGiven");
                    // moveToFirst is false on an empty result, which gives a null device; LIMIT 1
                    // means at most one row is ever mapped.
                    if (cursor.moveToFirst()) {
                        String string;
                        DbDevice device2 = new DbDevice();
                        if (cursor.isNull(columnIndex)) {
                            string = null;
                        } else {
                            string = cursor.getString(columnIndex);
                        }
                        device2.setSerialNumber(string);
                        device2.setDeviceFriendlyName(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
                        // The DeviceModelName column feeds the deviceId field and, two lines down,
                        // HasBluetooth feeds isPaired; both write adapters use the same pairings.
                        device2.setDeviceId(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
                        // Booleans are stored as integers and any nonzero value maps to true, e.g.
                        // 1 gives true and 0 gives false.
                        device2.hasAppleEncryptionChip = cursor.getInt(columnIndex4) != 0;
                        device2.isPaired = cursor.getInt(columnIndex5) != 0;
                        device2.setFeedTag(cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
                        device2.deviceType = cursor.getInt(columnIndex7);
                        device2.setDeviceAddress(cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8));
                        // The NextPacketKey text, or null for a SQL NULL, is handed to the shared
                        // parser to rebuild the device's map.
                        device2.setNextPacketKey(DeviceDaoImpl.this.converters.parseSessionMap(cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9)));
                        // The SyncStatusMsg column is read as an integer into syncStatusId,
                        // matching how the adapters bind it with bindLong.
                        device2.syncStatusId = cursor.getInt(columnIndex10);
                        device2.isSyncCancelled = cursor.getInt(columnIndex11) != 0;
                        // Read with getLong so the full 64-bit value survives; getInt would
                        // truncate it.
                        device2.lastSyncTime = cursor.getLong(columnIndex12);
                        device2.setEmailId(cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13));
                        device2.pairingDeviceConsentGiven = cursor.getInt(columnIndex14) != 0;
                        device = device2;
                    } else {
                        device = null;
                    }
                    return device;
                } finally {
                    // Closing the cursor and releasing the query in finally runs on success and on
                    // any mapping exception, returning the query object to Room's pool.
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every device row for an email in ascending DeviceType order; completes with an empty
     * list, never null, when nothing matches or emailId is null.
     */
    @Override 
    public Object listSessionsByGuid(String emailId, Continuation<? super List<DbDevice>> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tbl_Devices WHERE emailId =? ORDER BY DeviceType", 1);
        if (emailId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, emailId);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<DbDevice>>() { 
            @Override
            public List<DbDevice> call() throws Exception {
                Cursor cursor = DBUtil.query(DeviceDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = CursorUtils.getColumnIndex(cursor, "SerialNumber");
                    int columnIndex2 = CursorUtils.getColumnIndex(cursor, "DeviceFriendlyName");
                    int columnIndex3 = CursorUtils.getColumnIndex(cursor, "DeviceModelName");
                    int columnIndex4 = CursorUtils.getColumnIndex(cursor, "HasAppleEncryptionChip");
                    int columnIndex5 = CursorUtils.getColumnIndex(cursor, "HasBluetooth");
                    int columnIndex6 = CursorUtils.getColumnIndex(cursor, "FeedTag");
                    int columnIndex7 = CursorUtils.getColumnIndex(cursor, "DeviceType");
                    int columnIndex8 = CursorUtils.getColumnIndex(cursor, "DeviceAddress");
                    int columnIndex9 = CursorUtils.getColumnIndex(cursor, "NextPacketKey");
                    int columnIndex10 = CursorUtils.getColumnIndex(cursor, "SyncStatusMsg");
                    int columnIndex11 = CursorUtils.getColumnIndex(cursor, "IsSyncCancelled");
                    int columnIndex12 = CursorUtils.getColumnIndex(cursor, "LastSyncTime");
                    int columnIndex13 = CursorUtils.getColumnIndex(cursor, "emailId");
                    int columnIndex14 = CursorUtils.getColumnIndex(cursor, "pairingDeviceConsentGiven");
                    // Presized to the cursor's row count, e.g. 3 matching rows give an initial
                    // capacity of 3.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one and the loop ends after the last row.
                    while (cursor.moveToNext()) {
                        DbDevice device = new DbDevice();
                        device.setSerialNumber(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                        device.setDeviceFriendlyName(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
                        device.setDeviceId(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
                        device.hasAppleEncryptionChip = cursor.getInt(columnIndex4) != 0;
                        device.isPaired = cursor.getInt(columnIndex5) != 0;
                        device.setFeedTag(cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
                        device.deviceType = cursor.getInt(columnIndex7);
                        device.setDeviceAddress(cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8));
                        device.setNextPacketKey(DeviceDaoImpl.this.converters.parseSessionMap(cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9)));
                        device.syncStatusId = cursor.getInt(columnIndex10);
                        // Same nonzero-is-true rule as the other boolean columns, written as a
                        // default of true that is cleared when pairingDeviceConsentGiven reads 0.
                        boolean z = true;
                        device.isSyncCancelled = cursor.getInt(columnIndex11) != 0;
                        device.lastSyncTime = cursor.getLong(columnIndex12);
                        device.setEmailId(cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13));
                        if (cursor.getInt(columnIndex14) == 0) {
                            z = false;
                        }
                        device.pairingDeviceConsentGiven = z;
                        arrayList.add(device);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Looks up the first row matching both an email and a serial number; a null for either
     * argument makes the match impossible and the result null.
     */
    @Override 
    public Object findSession(String emailId, String serialNumber, Continuation<? super DbDevice> continuation) {
        // SQLite resolves column names without regard to case, so serialNumber here is the
        // SerialNumber column.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tbl_Devices WHERE emailId =? and serialNumber=? LIMIT 1", 2);
        if (emailId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, emailId);
        }
        if (serialNumber == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, serialNumber);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<DbDevice>() { 
            @Override 
            public DbDevice call() throws Exception {
                DbDevice device;
                Cursor cursor = DBUtil.query(DeviceDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = CursorUtils.getColumnIndex(cursor, "SerialNumber");
                    int columnIndex2 = CursorUtils.getColumnIndex(cursor, "DeviceFriendlyName");
                    int columnIndex3 = CursorUtils.getColumnIndex(cursor, "DeviceModelName");
                    int columnIndex4 = CursorUtils.getColumnIndex(cursor, "HasAppleEncryptionChip");
                    int columnIndex5 = CursorUtils.getColumnIndex(cursor, "HasBluetooth");
                    int columnIndex6 = CursorUtils.getColumnIndex(cursor, "FeedTag");
                    int columnIndex7 = CursorUtils.getColumnIndex(cursor, "DeviceType");
                    int columnIndex8 = CursorUtils.getColumnIndex(cursor, "DeviceAddress");
                    int columnIndex9 = CursorUtils.getColumnIndex(cursor, "NextPacketKey");
                    int columnIndex10 = CursorUtils.getColumnIndex(cursor, "SyncStatusMsg");
                    int columnIndex11 = CursorUtils.getColumnIndex(cursor, "IsSyncCancelled");
                    int columnIndex12 = CursorUtils.getColumnIndex(cursor, "LastSyncTime");
                    int columnIndex13 = CursorUtils.getColumnIndex(cursor, "emailId");
                    int columnIndex14 = CursorUtils.getColumnIndex(cursor, "pairingDeviceConsentGiven");
                    if (cursor.moveToFirst()) {
                        String string;
                        DbDevice device2 = new DbDevice();
                        if (cursor.isNull(columnIndex)) {
                            string = null;
                        } else {
                            string = cursor.getString(columnIndex);
                        }
                        device2.setSerialNumber(string);
                        device2.setDeviceFriendlyName(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
                        device2.setDeviceId(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
                        device2.hasAppleEncryptionChip = cursor.getInt(columnIndex4) != 0;
                        device2.isPaired = cursor.getInt(columnIndex5) != 0;
                        device2.setFeedTag(cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
                        device2.deviceType = cursor.getInt(columnIndex7);
                        device2.setDeviceAddress(cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8));
                        device2.setNextPacketKey(DeviceDaoImpl.this.converters.parseSessionMap(cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9)));
                        device2.syncStatusId = cursor.getInt(columnIndex10);
                        device2.isSyncCancelled = cursor.getInt(columnIndex11) != 0;
                        device2.lastSyncTime = cursor.getLong(columnIndex12);
                        device2.setEmailId(cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13));
                        device2.pairingDeviceConsentGiven = cursor.getInt(columnIndex14) != 0;
                        device = device2;
                    } else {
                        device = null;
                    }
                    return device;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Builds the three entity adapters and the shared clear statement against the given database;
     * each write method uses one of them, so all are assigned here before any call can reach them.
     */
    public DeviceDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Positions 1 to 14 in bind must follow the column order in createQuery; adding or moving
        // a column means changing both together, or values land in the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                DbDevice device = (DbDevice) entity;
                if (device.serialNumber == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, device.serialNumber);
                }
                if (device.deviceFriendlyName == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, device.deviceFriendlyName);
                }
                if (device.deviceId == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, device.deviceId);
                }
                // Booleans are bound as 1 or 0, the values the read path turns back into true or
                // false.
                supportSQLiteStatement.bindLong(4, device.hasAppleEncryptionChip ? 1 : 0);
                supportSQLiteStatement.bindLong(5, device.isPaired ? 1 : 0);
                if (device.feedTag == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, device.feedTag);
                }
                supportSQLiteStatement.bindLong(7, (long) device.deviceType);
                if (device.deviceAddress == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, device.deviceAddress);
                }
                SessionMapParser converter = DeviceDaoImpl.this.converters;
                HashMap nextPacketKey = device.nextPacketKey;
                Objects.requireNonNull(converter);
                // The next-packet-key map is stored as JSON text.
                String fromSessionMap = new Gson().toJson(nextPacketKey);
                // A null JSON string binds SQL NULL in column 9; otherwise the text is stored and
                // later read back through parseSessionMap.
                if (fromSessionMap == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, fromSessionMap);
                }
                supportSQLiteStatement.bindLong(10, (long) device.syncStatusId);
                supportSQLiteStatement.bindLong(11, device.isSyncCancelled ? 1 : 0);
                // lastSyncTime is bound with bindLong directly, keeping the full long value that
                // the read path restores with getLong.
                supportSQLiteStatement.bindLong(12, device.lastSyncTime);
                if (device.emailId == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, device.emailId);
                }
                // Position 14 is the last placeholder; the VALUES list holds exactly fourteen
                // question marks.
                supportSQLiteStatement.bindLong(14, device.pairingDeviceConsentGiven ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any existing row that clashes with the new one on
                // a uniqueness constraint before inserting, so saves do not fail on a duplicate
                // key.
                return "INSERT OR REPLACE INTO `tbl_Devices` (`SerialNumber`,`DeviceFriendlyName`,`DeviceModelName`,`HasAppleEncryptionChip`,`HasBluetooth`,`FeedTag`,`DeviceType`,`DeviceAddress`,`NextPacketKey`,`SyncStatusMsg`,`IsSyncCancelled`,`LastSyncTime`,`emailId`,`pairingDeviceConsentGiven`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only deviceType, so one call removes every row sharing that type, e.g. two stored
        // devices with deviceType 2 are both deleted by a device whose deviceType is 2.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                supportSQLiteStatement.bindLong(1, (long) ((DbDevice) entity).deviceType);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `tbl_Devices` WHERE `DeviceType` = ?";
            }
        };
        // Binds the same fourteen SET values as the insert adapter, then the deviceType again at
        // position 15 for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                DbDevice device = (DbDevice) entity;
                if (device.serialNumber == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, device.serialNumber);
                }
                if (device.deviceFriendlyName == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, device.deviceFriendlyName);
                }
                if (device.deviceId == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, device.deviceId);
                }
                supportSQLiteStatement.bindLong(4, device.hasAppleEncryptionChip ? 1 : 0);
                supportSQLiteStatement.bindLong(5, device.isPaired ? 1 : 0);
                if (device.feedTag == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, device.feedTag);
                }
                supportSQLiteStatement.bindLong(7, (long) device.deviceType);
                if (device.deviceAddress == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, device.deviceAddress);
                }
                SessionMapParser converter = DeviceDaoImpl.this.converters;
                HashMap nextPacketKey = device.nextPacketKey;
                Objects.requireNonNull(converter);
                // The next-packet-key map is stored as JSON text.
                String fromSessionMap = new Gson().toJson(nextPacketKey);
                if (fromSessionMap == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, fromSessionMap);
                }
                supportSQLiteStatement.bindLong(10, (long) device.syncStatusId);
                supportSQLiteStatement.bindLong(11, device.isSyncCancelled ? 1 : 0);
                supportSQLiteStatement.bindLong(12, device.lastSyncTime);
                if (device.emailId == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, device.emailId);
                }
                supportSQLiteStatement.bindLong(14, device.pairingDeviceConsentGiven ? 1 : 0);
                // The WHERE clause uses the device's current deviceType, so rows are matched by
                // the value being written, e.g. a device with deviceType 3 overwrites whichever
                // rows already have DeviceType 3.
                supportSQLiteStatement.bindLong(15, (long) device.deviceType);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and throw, which
                // skips setTransactionSuccessful in updateSession and rolls the transaction back.
                return "UPDATE OR ABORT `tbl_Devices` SET `SerialNumber` = ?,`DeviceFriendlyName` = ?,`DeviceModelName` = ?,`HasAppleEncryptionChip` = ?,`HasBluetooth` = ?,`FeedTag` = ?,`DeviceType` = ?,`DeviceAddress` = ?,`NextPacketKey` = ?,`SyncStatusMsg` = ?,`IsSyncCancelled` = ?,`LastSyncTime` = ?,`emailId` = ?,`pairingDeviceConsentGiven` = ? WHERE `DeviceType` = ?";
            }
        };
        // Shared statement with no placeholders, so nothing needs binding between acquire and
        // release.
        this.clearAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM tbl_Devices";
            }
        };
    }
}

/*
 * Implements the Room database that holds the device and feed tables. createOpenHelper gives Room
 * a version 1 delegate that creates, drops and validates the two tables and records the schema
 * identity hash, then builds the SQLite open helper from the given configuration. The invalidation
 * tracker watches both tables. The DAO accessors create each DAO lazily, once per database
 * instance, under the database's lock. clearAllTables empties both tables in one transaction off
 * the main thread.
 */
package com.philips.dreammapper.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.devices.DeviceBatchDao;
import app.devices.DeviceDaoImpl;
import app.devices.FeedDao;
import app.devices.SessionDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DreamMapperRoomDatabase_Impl extends DreamMapperRoomDatabase {
    /**
     * Volatile so that the unlocked fast path in feedDao and deviceDao sees a fully built DAO
     * published by another thread; the same holds for deviceDao below.
     */
    public volatile SessionDao feedDao;
    public volatile DeviceBatchDao deviceDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 is the schema version. Of the two hash strings after the delegate, the first is
        // the identity hash and must equal the value createAllTables stores in room_master_table;
        // the second is a legacy hash that Room also accepts when checking an existing file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Devices are keyed by DeviceType alone, so at most one row exists per DeviceType
                // value; every column is NOT NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tbl_Devices` (`SerialNumber` TEXT NOT NULL, `DeviceFriendlyName` TEXT NOT NULL, `DeviceModelName` TEXT NOT NULL, `HasAppleEncryptionChip` INTEGER NOT NULL, `HasBluetooth` INTEGER NOT NULL, `FeedTag` TEXT NOT NULL, `DeviceType` INTEGER NOT NULL, `DeviceAddress` TEXT NOT NULL, `NextPacketKey` TEXT NOT NULL, `SyncStatusMsg` INTEGER NOT NULL, `IsSyncCancelled` INTEGER NOT NULL, `LastSyncTime` INTEGER NOT NULL, `emailId` TEXT NOT NULL, `pairingDeviceConsentGiven` INTEGER NOT NULL, PRIMARY KEY(`DeviceType`))");
                // Feeds are keyed by FeedId; Title and Description are the only nullable columns,
                // and onValidateSchema must mirror that.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tbl_Feeds` (`ServerDate` INTEGER NOT NULL, `AppDate` INTEGER NOT NULL, `FeedId` TEXT NOT NULL, `Title` TEXT, `Description` TEXT, `FeedType` TEXT NOT NULL, `InternalNavKey` TEXT NOT NULL, `ExternalNavUrl` TEXT NOT NULL, `IsIxsaLioData` INTEGER NOT NULL, PRIMARY KEY(`FeedId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 holds the identity hash that Room reads back on each open to
                // detect a schema that no longer matches this code.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39d98261b88a595a6dfaa4d54287155c')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops only the two data tables; createAllTables recreates them and rewrites the
                // identity row through INSERT OR REPLACE.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tbl_Devices`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tbl_Feeds`");
                List<? extends RoomDatabase.Callback> list = DreamMapperRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(DreamMapperRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = DreamMapperRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(DreamMapperRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase must be set and the invalidation tracker initialised before the
                // callbacks run, so a callback that queries or observes tables finds them ready.
                DreamMapperRoomDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                DreamMapperRoomDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = DreamMapperRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DreamMapperRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // After migrations, any FTS sync triggers left in the file are dropped through
                // DBUtil.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected columns for tbl_Devices. The arguments are name, type, NOT NULL flag,
                // primary-key position (0 when the column is not in the key), default value and
                // creation source. Every entry must match the CREATE statement, or validation
                // fails.
                HashMap hashMap = new HashMap(14);
                hashMap.put("SerialNumber", new TableInfo.Column("SerialNumber", "TEXT", true, 0, null, 1));
                hashMap.put("DeviceFriendlyName", new TableInfo.Column("DeviceFriendlyName", "TEXT", true, 0, null, 1));
                hashMap.put("DeviceModelName", new TableInfo.Column("DeviceModelName", "TEXT", true, 0, null, 1));
                hashMap.put("HasAppleEncryptionChip", new TableInfo.Column("HasAppleEncryptionChip", "INTEGER", true, 0, null, 1));
                hashMap.put("HasBluetooth", new TableInfo.Column("HasBluetooth", "INTEGER", true, 0, null, 1));
                hashMap.put("FeedTag", new TableInfo.Column("FeedTag", "TEXT", true, 0, null, 1));
                // Position 1 marks DeviceType as the sole primary-key column.
                hashMap.put("DeviceType", new TableInfo.Column("DeviceType", "INTEGER", true, 1, null, 1));
                hashMap.put("DeviceAddress", new TableInfo.Column("DeviceAddress", "TEXT", true, 0, null, 1));
                hashMap.put("NextPacketKey", new TableInfo.Column("NextPacketKey", "TEXT", true, 0, null, 1));
                hashMap.put("SyncStatusMsg", new TableInfo.Column("SyncStatusMsg", "INTEGER", true, 0, null, 1));
                hashMap.put("IsSyncCancelled", new TableInfo.Column("IsSyncCancelled", "INTEGER", true, 0, null, 1));
                hashMap.put("LastSyncTime", new TableInfo.Column("LastSyncTime", "INTEGER", true, 0, null, 1));
                hashMap.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 0, null, 1));
                hashMap.put("pairingDeviceConsentGiven", new TableInfo.Column("pairingDeviceConsentGiven", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                TableInfo tableInfo = new TableInfo("tbl_Devices", hashMap, hashSet, new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "tbl_Devices");
                // TableInfo equality compares columns, foreign keys and indices. On a mismatch
                // Room rejects the open with this expected-versus-found message instead of running
                // against a drifted schema.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_Devices(com.philips.dreammapper.data.database.entities.DBDevice).\n Expected:\n" + tableInfo + "\n" + " Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(9);
                hashMap2.put("ServerDate", new TableInfo.Column("ServerDate", "INTEGER", true, 0, null, 1));
                hashMap2.put("AppDate", new TableInfo.Column("AppDate", "INTEGER", true, 0, null, 1));
                hashMap2.put("FeedId", new TableInfo.Column("FeedId", "TEXT", true, 1, null, 1));
                // False here because the CREATE statement leaves NOT NULL off Title and
                // Description.
                hashMap2.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, 1));
                hashMap2.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
                hashMap2.put("FeedType", new TableInfo.Column("FeedType", "TEXT", true, 0, null, 1));
                hashMap2.put("InternalNavKey", new TableInfo.Column("InternalNavKey", "TEXT", true, 0, null, 1));
                hashMap2.put("ExternalNavUrl", new TableInfo.Column("ExternalNavUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("IsIxsaLioData", new TableInfo.Column("IsIxsaLioData", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("tbl_Feeds", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "tbl_Feeds");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_Feeds(com.philips.dreammapper.data.database.entities.DBFeeds).\n Expected:\n" + tableInfo2 + "\n" + " Found:\n" + read2);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "39d98261b88a595a6dfaa4d54287155c", "545115eddc9ac36bfd334225e025e3f5");
        Context context = databaseConfiguration.context;
        // A null context in the configuration throws NullPointerException before the helper is
        // built.
        Intrinsics.checkNotNullParameter(context, "context");
        // Neither the no-backup directory nor data loss on recovery is enabled.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Both tables are emptied in one transaction; the checkpoint and vacuum then give the
        // freed pages back.
        super.assertNotMainThread();
        // The assertNotMainThread call above throws on the main thread unless the configuration
        // allows main-thread queries.
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // If either DELETE throws, setTransactionSuccessful is skipped, so endTransaction in
            // the finally block rolls both deletes back together.
            super.beginTransaction();
            database.execSQL("DELETE FROM `tbl_Devices`");
            database.execSQL("DELETE FROM `tbl_Feeds`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when this call is nested in a
            // caller's open transaction, because endTransaction above then closed only the inner
            // level.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The two empty maps mean no shadow tables and no views; observers are told of changes to
        // tbl_Devices and tbl_Feeds.
        return new InvalidationTracker(this, hashMap, hashMap2, "tbl_Devices", "tbl_Feeds");
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so no migration specs are required either.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Neither DAO needs a type converter, so each maps to an empty list.
        hashMap.put(SessionDao.class, Collections.emptyList());
        hashMap.put(DeviceBatchDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.philips.dreammapper.data.database.DreamMapperRoomDatabase
    public DeviceBatchDao deviceDao() {
        DeviceBatchDao deviceBatchDao;
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // under the lock keeps two threads from both creating a DAO.
        if (this.deviceDao != null) {
            return this.deviceDao;
        }
        synchronized (this) {
            if (this.deviceDao == null) {
                this.deviceDao = new FeedDao(this);
            }
            deviceBatchDao = this.deviceDao;
        }
        return deviceBatchDao;
    }

    @Override // com.philips.dreammapper.data.database.DreamMapperRoomDatabase
    public SessionDao feedDao() {
        SessionDao sessionDao;
        if (this.feedDao != null) {
            return this.feedDao;
        }
        synchronized (this) {
            // Same once-only creation as deviceDao, guarded by the same lock.
            if (this.feedDao == null) {
                this.feedDao = new DeviceDaoImpl(this);
            }
            sessionDao = this.feedDao;
        }
        return sessionDao;
    }
}

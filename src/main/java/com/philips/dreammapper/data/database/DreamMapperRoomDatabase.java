/*
 * Declares the Room database and its two DAO accessors, which DreamMapperRoomDatabase_Impl
 * implements.
 */
package com.philips.dreammapper.data.database;

import androidx.room.RoomDatabase;

import app.devices.DeviceBatchDao;
import app.devices.SessionDao;

public abstract class DreamMapperRoomDatabase extends RoomDatabase {
    public abstract DeviceBatchDao deviceDao();

    public abstract SessionDao feedDao();
}

package com.pelrano.sensorsafe.data.database

import androidx.room.RoomDatabase
import app.dao.CarDao
import app.dao.CarDetailDao
import app.dao.CalraZoDao
import app.dao.ClipDeviceDao
import app.dao.ManualDao
import app.dao.SeatDao
import app.dao.SensorDeviceDao

/**
 * Room generates the implementation; each getter returns the DAO for one group of tables.
 */
abstract class ManualDatabase : RoomDatabase() {

    abstract fun getCarDao(): CarDao

    abstract fun getCarDetailDao(): CarDetailDao

    //chest clip dao
    abstract fun getCalraZoDao(): CalraZoDao

    abstract fun getClipDeviceDao(): ClipDeviceDao

    abstract fun getSensorDeviceDao(): SensorDeviceDao

    abstract fun getManualDao(): ManualDao

    abstract fun getSeatDao(): SeatDao

}

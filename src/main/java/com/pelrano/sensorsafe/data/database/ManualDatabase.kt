/*
 * Declares the Room database; Room generates the implementation. Each abstract accessor returns
 * that generated DAO for one group of stored records: cars, car details, clips, sensor devices,
 * manuals and seats.
 */
package com.pelrano.sensorsafe.data.database

import androidx.room.RoomDatabase
import app.dao.CarDao
import app.dao.CarDetailDao
import app.dao.CalraZoDao
import app.dao.ClipDeviceDao
import app.dao.ManualDao
import app.dao.SeatDao
import app.dao.SensorDeviceDao

abstract class ManualDatabase : RoomDatabase() {

    abstract fun carDao(): CarDao

    abstract fun carDetailDao(): CarDetailDao

    //chest clip dao
    abstract fun calraZoDao(): CalraZoDao

    abstract fun clipDeviceDao(): ClipDeviceDao

    abstract fun obdDeviceDao(): SensorDeviceDao

    abstract fun manualDao(): ManualDao

    abstract fun seatDao(): SeatDao

}

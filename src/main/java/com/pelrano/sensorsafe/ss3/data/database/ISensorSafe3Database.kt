package com.pelrano.sensorsafe.ss3.data.database

import androidx.room.RoomDatabase
import app.storage.db.SyncListener
import app.storage.db.SyncRegistry
import app.storage.db.SyncSource

/**
 * Room database exposing one DAO per role: state, journal and event log.
 */
abstract class ISensorSafe3Database: RoomDatabase() {
    abstract fun stateDao(): SyncRegistry
    abstract fun journalDao(): SyncListener
    abstract val eventLogQueries: SyncSource
}

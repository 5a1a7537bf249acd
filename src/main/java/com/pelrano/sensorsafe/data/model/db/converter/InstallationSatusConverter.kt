/*
 * Room converter saving InstallationStatus by its enum name and reading that name back.
 */
package com.pelrano.sensorsafe.data.model.db.converter

import androidx.room.TypeConverter
import com.pelrano.sensorsafe.data.model.db.InstallationStatus

internal class InstallationSatusConverter {

    @TypeConverter
    fun fromEnum(status: InstallationStatus?): String? = status?.name

    @TypeConverter
    fun toEnum(typeString: String?): InstallationStatus? =
        when (typeString) {
            InstallationStatus.REGISTERED.name -> InstallationStatus.REGISTERED
            else -> null
        }
}

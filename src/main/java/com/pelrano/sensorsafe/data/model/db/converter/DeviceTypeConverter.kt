/*
 * Room converter saving DeviceType by its enum name and reading that name back.
 */
package com.pelrano.sensorsafe.data.model.db.converter

import androidx.room.TypeConverter
import com.pelrano.sensorsafe.data.model.db.DeviceType

internal class DeviceTypeConverter {

    @TypeConverter
    fun toEnum(typeString: String?): DeviceType? =
        when (typeString) {
            DeviceType.OBD_EU.name -> DeviceType.OBD_EU
            DeviceType.OBD_US.name -> DeviceType.OBD_US
            else -> null
        }

    @TypeConverter
    fun fromEnum(type: DeviceType?): String? = type?.name
}

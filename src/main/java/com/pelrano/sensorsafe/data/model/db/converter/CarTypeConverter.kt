/*
 * Room converter saving CarType by enum name; null passes through both ways, and reading delegates
 * to CarType.from.
 */
package com.pelrano.sensorsafe.data.model.db.converter

import androidx.room.TypeConverter
import com.pelrano.sensorsafe.data.model.db.CarType

internal class CarTypeConverter {

    @TypeConverter
    fun fromEnum(type: CarType?): String? = type?.name

    @TypeConverter
    fun toEnum(typeString: String?): CarType? =
        typeString?.let { CarType.from(it) }
}

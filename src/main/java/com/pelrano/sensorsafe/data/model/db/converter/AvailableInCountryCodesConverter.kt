/*
 * Room type converter that stores a list of country code strings as one JSON array text column and
 * rebuilds the list with Gson.
 */
package com.pelrano.sensorsafe.data.model.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class AvailableInCountryCodesConverter {

    @TypeConverter
    fun toList(availableInCountryCodesJson: String): List<String> {
        // Blank text gives an empty list without calling Gson.
        if (availableInCountryCodesJson.isBlank()) return emptyList()
        val listType: Type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(availableInCountryCodesJson, listType)
    }

    @TypeConverter
    fun fromList(availableInCountryCodes: List<String>): String {
        val gson = Gson()
        return gson.toJson(availableInCountryCodes)
    }
}

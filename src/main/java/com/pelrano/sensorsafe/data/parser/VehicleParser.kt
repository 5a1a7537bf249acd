/*
 * Deserializes a JSON string into a Vehicles object with the injected Gson and returns its
 * vehicles list; parse exceptions reach the caller.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.db.Vehicle
import com.pelrano.sensorsafe.data.model.db.Vehicles
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleParser @Inject constructor(private val gson: Gson) {
    fun parse(json: String): List<Vehicle> {
        return gson.fromJson(json, Vehicles::class.java).vehicles
    }
}

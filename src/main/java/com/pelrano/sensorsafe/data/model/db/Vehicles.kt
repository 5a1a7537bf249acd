/*
 * Wraps a list of Vehicle entries in a single object.
 */
package com.pelrano.sensorsafe.data.model.db

data class Vehicles(
    val vehicles: List<Vehicle>
)

/*
 * Holds a vehicle's make, model and year; id defaults to zero when omitted.
 */
package com.pelrano.sensorsafe.data.model.db

data class Vehicle(
    val id: Int = 0,
    val make: String,
    val model: String,
    val year: String
)

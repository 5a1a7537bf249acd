/*
 * Describes a vehicle by brand, model and year, with EMPTY holding id 0 and empty text fields.
 */
package com.pelrano.sensorsafe.data.model.db

data class MyVehicle(
    val id: Int = 0,
    val brand: String,
    val model: String,
    val year: String) {

    companion object {
        val EMPTY = MyVehicle(brand = "", model = "", year = "")
    }
}

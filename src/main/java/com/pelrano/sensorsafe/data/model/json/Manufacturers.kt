/*
 * Top-level JSON wrapper whose data field holds the car brand list.
 */
package com.pelrano.sensorsafe.data.model.json

internal data class Manufacturers(
    val data: ManufacturersData,
)

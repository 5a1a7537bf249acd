/*
 * JSON payload holding the car brand list inside the Manufacturers wrapper.
 */
package com.pelrano.sensorsafe.data.model.json

internal data class ManufacturersData(
    val carBrands: List<Brand>,
)

/*
 * JSON model of one car brand with its name and id.
 */
package com.pelrano.sensorsafe.data.model.json

internal data class Brand(
    val name: String,
    val id: String,
)

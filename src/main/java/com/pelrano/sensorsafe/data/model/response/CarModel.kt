/*
 * Describes a car and builds a title-cased display name from its brand and model, using whichever
 * of them are present.
 */
package com.pelrano.sensorsafe.data.model.response

import app.extensions.toTitleCase

data class CarModel(val brand: String? = null, val model: String? = null, val year: String? = null) {

    val name: String
        get() {
            // For brand "ford" and model "focus" this gives "ford focus" before title-casing; the
            // year is never used.
            val text = when {
                brand != null && model != null -> {
                    "$brand $model"
                }
                brand != null -> {
                    brand
                }
                model != null -> {
                    model
                }
                else -> {
                    ""
                }
            }
            return text.toTitleCase()
        }
}

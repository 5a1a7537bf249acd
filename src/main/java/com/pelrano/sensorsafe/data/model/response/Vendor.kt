/*
 * Gives a product vendor's display name together with its slug.
 */
package com.pelrano.sensorsafe.data.model.response

data class Vendor(
    val name: String,
    val slug: String
)

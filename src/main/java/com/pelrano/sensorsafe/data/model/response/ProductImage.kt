/*
 * Holds one image's URL at five sizes plus a version hash.
 */
package com.pelrano.sensorsafe.data.model.response

data class ProductImage(
    val url152: String,
    val url304: String,
    val url350: String,
    val url456: String,
    val url700: String,
    val versionHash: String
)

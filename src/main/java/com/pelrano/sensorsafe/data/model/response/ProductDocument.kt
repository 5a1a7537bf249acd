/*
 * Pairs one document's URL with its version hash.
 */
package com.pelrano.sensorsafe.data.model.response

data class ProductDocument(
    val url: String,
    val versionHash: String
)

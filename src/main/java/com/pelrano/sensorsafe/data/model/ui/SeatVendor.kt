/*
 * A seat vendor entry with a slug, a display name and a logo string.
 */
package com.pelrano.sensorsafe.data.model.ui

data class SeatVendor(val slug: String, val name: String, val logo: String)

/*
 * Pairs a seat vendor with its seats; isCybex() is a case-sensitive exact match on the vendor
 * slug.
 */
package app.di.onboarding

import app.factories.ProductInfo
import com.pelrano.sensorsafe.data.model.ui.SeatVendor

data class VendorSeats(val seatVendor: SeatVendor, var seats: List<ProductInfo>) {
    fun isCybex() = "cybex" == seatVendor.slug
}

/*
 * Copies a vendor's name and slug from the manual-products query into the app's Vendor;
 * ProductParser uses it only when a vendor is present.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.response.Vendor
import app.family3.ProductsWithManualQuery
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VendorParser @Inject constructor() {
    fun from(vendor: ProductsWithManualQuery.Vendor): Vendor {
        return with(vendor) {
            Vendor(
                name = name(),
                slug = slug()
            )
        }
    }
}

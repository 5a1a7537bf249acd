package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.response.Product
import app.family3.EmptyStub
import app.family3.ProductByBarcodeNumberQuery
import app.family3.ProductBySlugQuery
import app.family3.ProductsWithManualQuery
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductParser @Inject constructor(
    private val productImageParser: ProductImageParser,
    private val productDocumentParser: ProductDocumentParser,
    private val vendorParser: VendorParser
) {
    /**
     * A barcode lookup fills only identity and image fields. This is the only overload that sets
     * sensorsafeCompatible; manual, faq, video and vendor are always null here.
     */
    fun from(product: ProductByBarcodeNumberQuery.Product2): Product {
        return with(product) {
            Product(
                slug = slug(),
                name = name(),
                mainImage = productImageParser.from(mainImage()),
                manual = null,
                faq = null,
                video = null,
                vendor = null,
                promotionDescription = null,
                eshopUrl = null,
                productLine = null,
                sensorsafeCompatible = sensorsafeCompatible(),
                availableInCountryCodes = availableInCountryCodes()
            )
        }
    }

    /**
     * The faq document comes from faq(). sensorsafeCompatible is always null from this
     * query, so callers must not read null as "not compatible".
     */
    fun from(product: ProductBySlugQuery.Product): Product {
        return with(product) {
            Product(
                slug = slug,
                name = name,
                mainImage = productImageParser.from(mainImage),
                manual = productDocumentParser.from(manual),
                faq = productDocumentParser.from(faq),
                video = productDocumentParser.from(video),
                vendor = null,
                promotionDescription = null,
                eshopUrl = null,
                productLine = null,
                sensorsafeCompatible = null,
                availableInCountryCodes = availableInCountryCodes
            )
        }
    }

    /**
     * Here video is filled from video(), not firmware(). Vendor and productLine are optional
     * and stay null when the response leaves them out. productLine is kept as its toString() text.
     */
    fun from(product: ProductsWithManualQuery.Product): Product {
        return with(product) {
            Product(
                slug = slug(),
                name = name(),
                mainImage = productImageParser.from(mainImage()),
                manual = productDocumentParser.from(manual()),
                faq = productDocumentParser.from(faq()),
                video = productDocumentParser.from(video()),
                vendor = vendor()?.let { vendorParser.from(it) },
                promotionDescription = null,
                eshopUrl = null,
                productLine = productLine()?.toString(),
                sensorsafeCompatible = null,
                availableInCountryCodes = availableInCountryCodes()
            )
        }
    }

    fun from(product: EmptyStub): Product {
        throw NullPointerException()
    }
}

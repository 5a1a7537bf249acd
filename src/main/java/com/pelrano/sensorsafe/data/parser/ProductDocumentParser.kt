/*
 * Converts the manual, FAQ, video and placement documents from two product queries into one
 * ProductDocument of url and versionHash. Each overload returns null when its document is missing.
 * The overload is chosen at compile time from the argument's static type, so a bare null literal
 * matches several overloads and does not compile.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.response.ProductDocument
import javax.inject.Inject
import javax.inject.Singleton
import app.family3.ProductBySlugQuery
import app.family3.ProductsWithManualQuery

@Singleton
class ProductDocumentParser @Inject constructor() {
    /**
     * ProductsWithManualQuery types expose url and versionHash as accessor functions, so these
     * four overloads call them with parentheses.
     */
    fun from(productDocument: ProductsWithManualQuery.Manual?): ProductDocument? =
        productDocument?.let {
            ProductDocument(
                url = productDocument.url(),
                versionHash = productDocument.versionHash()
            )
        }

    fun from(productDocument: ProductsWithManualQuery.Faq?): ProductDocument? =
        productDocument?.let {
            ProductDocument(
                url = productDocument.url(),
                versionHash = productDocument.versionHash()
            )
        }

    fun from(productDocument: ProductsWithManualQuery.Video?): ProductDocument? =
        productDocument?.let {
            ProductDocument(
                url = productDocument.url(),
                versionHash = productDocument.versionHash()
            )
        }

    fun from(productDocument: ProductsWithManualQuery.Placement?): ProductDocument? =
        productDocument?.let {
            ProductDocument(
                url = productDocument.url(),
                versionHash = productDocument.versionHash()
            )
        }

    /**
     * ProductBySlugQuery types expose url and versionHash as properties. Apart from that, these
     * overloads match the ones above, so a change to ProductDocument must be made in all eight.
     */
    fun from(productDocument: ProductBySlugQuery.Manual2?): ProductDocument? =
        productDocument?.let {
            ProductDocument(
                url = productDocument.url,
                versionHash = productDocument.versionHash
            )
        }

    fun from(productDocument: ProductBySlugQuery.Faq?): ProductDocument? =
        productDocument?.let {
            ProductDocument(
                url = productDocument.url,
                versionHash = productDocument.versionHash
            )
        }

    fun from(productDocument: ProductBySlugQuery.Video?): ProductDocument? =
        productDocument?.let {
            ProductDocument(
                url = productDocument.url,
                versionHash = productDocument.versionHash
            )
        }

    fun from(productDocument: ProductBySlugQuery.Placement?): ProductDocument? =
        productDocument?.let {
            ProductDocument(
                url = productDocument.url,
                versionHash = productDocument.versionHash
            )
        }
}

/*
 * Builds the app's ProductImage model from the main-image objects of three generated GraphQL query
 * types, copying five sized URLs and a version hash. The slug query exposes these values as
 * properties, while the barcode and manual queries expose accessor methods, so each type has its
 * own overload. ProductParser calls these overloads for a product's main image.
 */
package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.response.ProductImage
import app.family3.ProductByBarcodeNumberQuery
import app.family3.ProductBySlugQuery
import app.family3.EmptyStub as ProductImageFragment
import app.family3.ProductsWithManualQuery
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductImageParser @Inject constructor() {
    /**
     * No URL is derived from another here; each ProductImage field takes the same-named value from
     * the query object.
     */
    fun from(productImage: ProductBySlugQuery.MainImage): ProductImage {
        return with(productImage) {
            ProductImage(
                url152 = url152,
                url304 = url304,
                url350 = url350,
                url456 = url456,
                url700 = url700,
                versionHash = versionHash
            )
        }
    }

    fun from(productImage: ProductByBarcodeNumberQuery.MainImage): ProductImage {
        return with(productImage) {
            ProductImage(
                url152 = url152(),
                url304 = url304(),
                url350 = url350(),
                url456 = url456(),
                url700 = url700(),
                versionHash = versionHash()
            )
        }
    }

    fun from(productImage: ProductsWithManualQuery.MainImage): ProductImage {
        return with(productImage) {
            ProductImage(
                url152 = url152(),
                url304 = url304(),
                url350 = url350(),
                url456 = url456(),
                url700 = url700(),
                versionHash = versionHash()
            )
        }
    }

    fun from(productImage: ProductImageFragment): ProductImage {
        throw NullPointerException()
    }
}

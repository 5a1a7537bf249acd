/*
 * Looks up the product for a barcode number and wraps its compatibility flag, name, slug, images
 * and vendor into a ProductCompatibilityResult. The barcode must be set through setBarcodeNumber
 * before buildSingle runs, because the query reads it at build time.
 */
package app.di.factories

import app.factories.ProductInfo
import app.factories.ProductVendor
import app.family3.ProductByBarcodeNumberQuery
import app.rx.BaseSingleUseCase
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import image.model.ImageResource
import io.reactivex.Single
import javax.inject.Inject

/**
 * Looks up a product by its barcode number and tells whether it is compatible.
 */
class BarcodeProductQuery @Inject constructor(private val apolloClient: ApolloClient) : BaseSingleUseCase<ProductCompatibilityResult>() {

    private lateinit var barcodeNumber: String

    /**
     * Returns this so the call can be chained, and a later call replaces the number used by the
     * next build.
     */
    fun setBarcodeNumber(barcodeNumber: String): BarcodeProductQuery {
        this.barcodeNumber = barcodeNumber
        return this
    }

    override fun buildSingle(): Single<ProductCompatibilityResult> {
        // A response without data or without a product is turned into an IllegalStateException by
        // error(). singleOrError also fails if the query emits no response or more than one.
        val query = Rx2Apollo.from(
                apolloClient.query(
                        ProductByBarcodeNumberQuery.builder()
                                .barcodeNumber(barcodeNumber)
                                .build()
                )
        )
                .map { response -> (response.data() as ProductByBarcodeNumberQuery.Data?)?.product()?.let(this::toCompatibilityResult) ?: error("api call failed, illegal or no data for seat product") }
                .singleOrError()

        return query
    }

    /**
     * Vendor and its logo are optional, so the vendor slug and every logo URL may come out null
     * while a ProductVendor is still built.
     */
    private fun toCompatibilityResult(product: ProductByBarcodeNumberQuery.Product2) =
            ProductCompatibilityResult(
                    isCompatible = product.sensorsafeCompatible(),
                    product = ProductInfo(
                            name = product.name(),
                            slug = product.slug(),
                            mainImage = ImageResource(product.mainImage().url152(), product.mainImage().url304(), product.mainImage().url350(), product.mainImage().url456(), product.mainImage().url700()),
                            vendor = product.vendor.let { ProductVendor(it?.slug, ImageResource(it?.logo?.url152, it?.logo?.url304, it?.logo?.url350, it?.logo?.url456, it?.logo?.url700)) }
                    )
            )
}

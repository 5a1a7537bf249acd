/*
 * Fetches the full product list with one GraphQL query and turns each server product into the
 * client Product model through ProductParser, delivered as a single list.
 */
package app.di.factories

import app.family3.ProductsWithManualQuery
import app.rx.BaseSingleUseCase
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.data.parser.ProductParser
import io.reactivex.Single
import javax.inject.Inject

class AllProductsQuery @Inject constructor(private val apolloClient: ApolloClient, private val productParser: ProductParser) : BaseSingleUseCase<List<Product>>() {

    override fun buildSingle(): Single<List<Product>> {
        // Only the first response is used, and a response with no data or no products gives an
        // empty list rather than an error.
        return Rx2Apollo.from(apolloClient.query(ProductsWithManualQuery.builder().build()))
                .take(1)
                .flatMapIterable { response -> response.data()?.products() ?: emptyList() }
                .map(this::mapProduct)
                .toList()
    }

    /**
     * Maps a server product into the client [Product] representation.
     */
    private fun mapProduct(product: ProductsWithManualQuery.Product) = productParser.from(product)
}

/*
 * Fetches one product by slug as a SingleTask, parsing it with ProductParser or returning
 * Product.EMPTY when the server has none. The slug must be set through setSlug before prepare
 * builds the query.
 */
package app.di.factories

import app.family3.ProductBySlugQuery
import app.task.SingleTask
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.data.parser.ProductParser
import javax.inject.Inject

class ProductSlugFetcher @Inject constructor(private val apolloClient: ApolloClient, private val productParser: ProductParser) : SingleTask<Product>() {

    private lateinit var slug: String

    fun setSlug(slug: String): ProductSlugFetcher {
        this.slug = slug
        return this
    }

    override fun prepare() =
        Rx2Apollo.from(apolloClient.query(ProductBySlugQuery.builder().setSlug(slug).build()))
            .map { response ->
                val product = (response.data() as ProductBySlugQuery.Data?)?.product
                // A missing product becomes Product.EMPTY instead of an error, but singleOrError
                // still fails if the query emits no response or more than one.
                when {
                    product != null -> productParser.from(product)
                    else -> Product.EMPTY
                }
            }
            .singleOrError()
}

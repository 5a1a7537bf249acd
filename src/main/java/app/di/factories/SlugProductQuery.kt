/*
 * Fetches one product by slug as a single-use case, mapping the server product through
 * ProductParser and substituting Product.EMPTY when no product comes back.
 */
package app.di.factories

import app.family3.ProductBySlugQuery
import app.rx.BaseSingleUseCase
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.data.parser.ProductParser
import io.reactivex.Single
import javax.inject.Inject

/**
 * Fetches a product by its slug.
 */
class SlugProductQuery @Inject constructor(private val apolloClient: ApolloClient, private val productParser: ProductParser) : BaseSingleUseCase<Product>() {

    /**
     * Must be set through setSlug before buildSingle runs, or reading it throws.
     */
    private lateinit var slug: String

    /**
     * Returns this so the call can be chained before the use case is built, and a later call
     * replaces the slug for the next build.
     */
    fun setSlug(slug: String): SlugProductQuery {
        this.slug = slug
        return this
    }

    override fun buildSingle(): Single<Product> {
        return Rx2Apollo.from(
                apolloClient.query(
                        ProductBySlugQuery.builder()
                                .setSlug(slug)
                                .build()
                )
        )
                .map { response ->
                    when (val product = (response.data() as ProductBySlugQuery.Data?)?.product) {
                        // A response with no data or no product gives Product.EMPTY rather than an
                        // error, so singleOrError fails only when the query emits zero responses
                        // or several.
                        null -> Product.EMPTY
                        else -> productParser.from(product)
                    }
                }
                .singleOrError()
    }
}

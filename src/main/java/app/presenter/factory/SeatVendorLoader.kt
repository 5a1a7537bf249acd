/*
 * Loads seat vendors and their products over GraphQL through Apollo and returns them as
 * VendorSeats. prepare runs one vendors query and maps each vendor to a SeatVendor. It then starts
 * one products query per vendor, filtered by the account's country when an account is stored. The
 * per-vendor results are merged, so they can arrive in any order. Each result carries its vendor's
 * index, and the final sort by that index restores the order of the vendors query.
 */
package app.presenter.factory

import app.account.AccountStore
import app.di.onboarding.VendorSeats
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.family3.SeatByVendorSlugQuery
import app.family3.VendorsQuery
import app.task.SingleTask
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.data.model.ui.SeatVendor
import image.model.ImageResource
import com.apollographql.apollo.rx2.Rx2Apollo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import javax.inject.Inject

class SeatVendorLoader @Inject constructor(
    private val apolloClient: ApolloClient,
    private val accountStore: AccountStore
) : SingleTask<List<VendorSeats>>() {

    private fun loadVendors(): Single<List<VendorSeats>> {
        return Rx2Apollo.from(apolloClient.query(VendorsQuery.builder().build()))
            .firstOrError()
            .map(this::mapVendorsResponse)
            .map(this::loadProductsPerVendor)
            .flatMap(this::collectVendors)
            .map(this::sortVendors)
    }

    /**
     * A response without data fails the whole load with NotImplementedError.
     */
    private fun mapVendorsResponse(response: Response<VendorsQuery.Data>) = response.data()
        ?.vendors
        ?.map { SeatVendor(it.slug, it.name, it.logo.url152) }
        ?: throw NotImplementedError("Failed to load vendors")

    /**
     * Tags each vendor's products with the vendor's position, so the third vendor gets index 2 and
     * the merged results can be sorted back into order.
     */
    private fun loadProductsPerVendor(vendors: List<SeatVendor>): List<Single<Pair<Int, VendorSeats>>> {
        return vendors.mapIndexed { i, vendor ->
            loadVendorProducts(vendor).map { indexVendorProducts(i, it) }
        }
    }

    private fun indexVendorProducts(i: Int, vendorSeats: VendorSeats) = Pair(i, vendorSeats)

    /**
     * Single.merge subscribes to all product queries, and collectInto gathers their results in
     * completion order. Any failing query fails the whole collection.
     */
    private fun collectVendors(items: List<Single<Pair<Int, VendorSeats>>>) = Single.merge(items)
        .collectInto(ArrayList<Pair<Int, VendorSeats>>(), ::addIndexedItem)

    private fun addIndexedItem(list: ArrayList<Pair<Int, VendorSeats>>, item: Pair<Int, VendorSeats>) {
        list.add(item)
    }

    private fun sortVendors(list: List<Pair<Int, VendorSeats>>): List<VendorSeats> = list.sortedBy { it.first }.map { it.second }

    private fun mapProduct(product: SeatByVendorSlugQuery.Product) = ProductInfo(
        product.name,
        product.slug,
        ImageResource(
            product.mainImage.url152,
            product.mainImage.url304,
            product.mainImage.url350,
            product.mainImage.url456,
            product.mainImage.url700,
        ),
        ProductVendor(
            product.vendor?.slug,
            ImageResource(
                product.vendor?.logo?.url152,
                product.vendor?.logo?.url304,
                product.vendor?.logo?.url350,
                product.vendor?.logo?.url456,
                product.vendor?.logo?.url700,
            )
        )
    )

    private fun loadVendorProducts(vendor: SeatVendor): Single<VendorSeats> {
        val queryBuilder = app.family3.SeatByVendorSlugQuery.builder().setVendorSlug(vendor.slug)
        val account = accountStore.getAccount()

        // With no stored account, no country filter is set and the query uses the vendor slug
        // alone.
        if (account != Account.EMPTY) {
            queryBuilder.setCountries(listOf(account.countryCode))
        }

        val query = queryBuilder.build()

        return Rx2Apollo.from(apolloClient.query(query))
            .firstOrError()
            .map { mapProductsResponse(vendor, it) }
    }

    private fun mapProductsResponse(vendor: SeatVendor, response: Response<app.family3.SeatByVendorSlugQuery.Data>): VendorSeats {
        // When product data is missing, the vendor gets an empty list instead of failing the load.
        val products = response.data()
            ?.products
            ?.map(this::mapProduct)
            ?: emptyList()

        return VendorSeats(vendor, products)
    }

    override fun prepare() = loadVendors()
}

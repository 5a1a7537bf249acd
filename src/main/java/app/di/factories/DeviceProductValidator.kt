/*
 * Refreshes stored product details for registered sensor clips in one pass. It takes the first
 * registered-device list from the Bluetooth service, fetches each distinct clip product slug over
 * GraphQL, and pushes the fetched product info back to the matching clips. SS3 clips receive a
 * basic seat info change command. SS2 clips first have their stored seat row updated with image
 * and vendor icons, then receive a clip info update command. The pass runs only when both
 * conditions in checkUserDevices hold, and any completion, including the skipped branch, sets the
 * first-run flag through markValidationComplete.
 */
package app.di.factories

import app.action.AppAction
import app.action.CalraZoType
import app.action.ClipIdentifier
import app.action.SS2ClipInfo
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.database2.DatabaseProvider
import app.devicestate.SS2CalraZoView
import app.devicestate.SS3CalraZoView
import app.devicestate.StateView
import app.devicestate.StatefulView
import app.extensions.ImageWidth
import app.extensions.selectImageUrl
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.family3.ProductBySlugQuery2
import app.firstrun.FirstRunTracker
import app.task.CompletableTask
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import image.model.ImageResource
import io.reactivex.Completable
import io.reactivex.Observable
import java.time.Clock
import java.util.UUID
import javax.inject.Inject

class DeviceProductValidator @Inject
constructor(
    private val apolloClient: ApolloClient,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val clock: Clock,
    private val database: DatabaseProvider,
    private val appStore: FirstRunTracker
) : CompletableTask() {

    // doOnComplete fires only when the chain finishes without error, so a failed product fetch or
    // command leaves the first-run flag unset.
    override fun prepare() =
        checkUserDevices()
            .doOnComplete(this::markValidationComplete)

    /**
     * fetches products for device list and validates the devices.
     */
    private fun validateDevices(devices: List<StatefulView>) =
        when {
            // An empty device list completes at once and makes no network call.
            devices.isEmpty() -> Completable.complete()
            else -> fetchClipProducts(devices)
        }

    /**
     * Fetches all [ProductInfo] over network for devices and runs validations after fetch completes.
     */
    private fun fetchClipProducts(devices: List<StatefulView>) = devices
        .mapNotNull {
            // Only SS3 and SS2 clip views carry a product slug, so other views are dropped.
            // distinct keeps one query per slug even when several clips share a product, and a
            // single failed query fails the whole pass.
            when (it) {
                is SS3CalraZoView -> it.productInfo.slug
                is SS2CalraZoView -> it.productInfo.slug
                else -> null
            }
        }
        .distinct()
        .map(this::fetchProductBySlug)
        .let { Observable.fromIterable(it) }
        .flatMapSingle { it }
        .toList()
        .flatMapCompletable { products -> validateProducts(devices, products) }

    // Products arrive in the order the queries finish, not in the order of the devices, so
    // matching is done by slug.
    private fun validateProducts(devices: List<StatefulView>, products: List<ProductInfo?>) =
        validateClipsAgainstProducts(devices, products)

    // Only the first device list from the responses stream is used, and take(1) ends the stream so
    // switchMapCompletable can complete once validation finishes.
    private fun checkUserDevices() =
        when {
            // build flavour check, constant for this build
            !appStore.hasSeenBatteryOptimization && "maple" == "harbor" -> bluetoothServiceDelegate.responses
                .map(StateView::registeredDevices)
                .take(1)
                .switchMapCompletable(this::validateDevices)
            else -> Completable.complete()
        }

    private fun validateClipsAgainstProducts(
        devices: List<StatefulView>,
        products: List<ProductInfo?>
    ): Completable = Completable.fromAction {
        // Each device is handled on its own, and views with no slug, or whose slug has no fetched
        // product, are skipped without error. All commands and database writes are issued inside
        // fromAction, at the time the Completable is subscribed.
        devices.forEach { view: StatefulView ->
            // add all device validations here for products
            val deviceSlug = when (view) {
                is SS3CalraZoView -> view.productInfo.slug
                is SS2CalraZoView -> view.productInfo.slug
                else -> return@forEach
            }

            products.find { it?.slug == deviceSlug }
                ?.let { product ->
                    when {
                        // SS3 clips get only a command, and the seat database is not touched for
                        // them.
                        view is SS3CalraZoView ->
                            bluetoothServiceDelegate.sendCommand(
                                this.createClipRecord(
                                    view,
                                    product
                                )
                            )
                        view is SS2CalraZoView ->
                            updateSeat(view, product)
                        else -> return@forEach
                    }
                }
        }
    }

    // Called on every successful completion, so the pass is recorded as done even when no device
    // needed an update.
    private fun markValidationComplete() = appStore.setSeenBatteryOptimization()

    /**
     * Updates the stored seat with the product image and vendor logo from the network,
     * then sends a seat info update for the clip.
     */
    private fun updateSeat(view: SS2CalraZoView, product: ProductInfo) {
        // non-existent device update
        val seat = database.database.seatDao().getSeat(view.identifier) ?: return

        val widthSelector = ImageWidth.URL152

        // The stored row is copied so that only the two icon fields change and every other seat
        // field keeps its stored value. The command below is sent only after this write.
        database.database.seatDao().updateSeat(
            seat.copy(
                seatIconUrl = product.mainImage.selectImageUrl(widthSelector),
                vendorIcon = product.vendor.logo.selectImageUrl(widthSelector)
            )
        )

        // for ss2 devices an extra state update is send along with the seat update trigger
        bluetoothServiceDelegate.sendCommand(
            this.createSeatRecord(
                view,
                product
            )
        )
    }

    /**
     * Creates a clip info update for an SS2 clip.
     */
    private fun createSeatRecord(view: SS2CalraZoView, product: ProductInfo) =
        AppAction.SS2ClipInfoUpdated(
            timestamp = clock.instant(),
            uuid = UUID.randomUUID(),
            clipIdentifier = view.identifier.let(::ClipIdentifier),
            clipInfo = SS2ClipInfo(
                name = view.childName ?: view.productInfo.name,
                productInfo = product,
                image = view.image
            )
        )

    /**
     * Creates a basic seat info change for an SS3 clip.
     */
    private fun createClipRecord(view: SS3CalraZoView, product: ProductInfo) =
        AppAction.ChangeBasicSeatInfo(
            timestamp = clock.instant(),
            uuid = UUID.randomUUID(),
            seatIdentifier = SeatIdentifier(view.identifier, view.identifier),
            seat = SeatInfo(
                seatName = view.childName,
                carDescription = view.carDescription,
                seatDeviceType = CalraZoType.SS3_CHEST_CLIP,
                productInfo = product,
                image = view.image
            )
        )

    // firstOrError keeps the first response and errors if the query completes without one. The
    // response data is cast to ProductQueryData before the product is read.
    private fun fetchProductBySlug(slug: String) =
        apolloClient.query(ProductBySlugQuery2.builder().slug(slug).build())
            .let { Rx2Apollo.from(it) }.firstOrError()
            .map { it.data()?.let { (it as ProductBySlugQuery2.ProductQueryData?)?.product }?.toProductInfo() }

    // Vendor and its logo are optional, so the vendor slug and each logo URL may be null, while
    // the mainImage URLs are read without null checks.
    private fun ProductBySlugQuery2.Product2.toProductInfo() =
        ProductInfo(
            name = name,
            slug = slug,
            mainImage = ImageResource(
                mainImage.url152,
                mainImage.url304,
                mainImage.url350,
                mainImage.url456,
                mainImage.url700
            ),
            vendor = ProductVendor(
                slug = vendor?.slug,
                logo = ImageResource(
                    vendor?.logo?.url152,
                    vendor?.logo?.url304,
                    vendor?.logo?.url350,
                    vendor?.logo?.url456,
                    vendor?.logo?.url700
                )
            )
        )
}

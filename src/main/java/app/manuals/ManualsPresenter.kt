/*
 * Loads manual list items for the devices the Bluetooth service reports and pushes them to a
 * ManualsView, fetching products from the network when nothing is stored locally. attachView
 * starts observeManualItems, which pairs the first Bluetooth state, reduced to device slugs, with
 * the shutdown-banner result, keeps the banner slug in selectedSlug, and asks the list loader for
 * items. An empty result leads to an online check and a product fetch; the products are saved and
 * the list is reloaded. A non-empty result is shown at once and reloaded only if an online update
 * reports a change. clear disposes the interactors and the current list request.
 */
package app.manuals

import app.connectivity.ConnectivityObservable
import app.devicestate.SS2CalraZoView
import app.devicestate.SS3CalraZoView
import app.devicestate.StateView
import app.di.factories.AllProductsQuery
import app.di.holder.ValueHolder
import app.startup.ShutdownBannerRepository
import app.tracking.TrackingDispatcher
import io.reactivex.Single
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import di.providers.ManualListLoader
import di.providers.ManualsInsertTask
import di.providers.ProductsUpdateTask
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import manual2.ManualScene

/** Presents manual info for the current user's devices.  */
class ManualsPresenter @Inject constructor(
    private val saveManualsInteractor: ManualsInsertTask,
    private val getManualListItemsSingler: ManualListLoader,
    private val getProductsInteractor: AllProductsQuery,
    private val updateManualsInteractor: ProductsUpdateTask,
    private val checkInternetConnectionSingler: ConnectivityObservable,
    private val tracker: TrackingDispatcher,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val fetchShutDownBannerSingler: ShutdownBannerRepository,
) : ValueHolder<ManualsView>() {

    /**
     * Holds the latest list request; loadManualItems disposes the previous one before replacing
     * it.
     */
    private var subscription: Disposable? = null
    /**
     * Set each time buildManualsSource emits; while it is null, openSelectedManual does nothing.
     */
    private var selectedSlug: String? = null

    private fun loadManualItems() {
        subscription?.dispose()

        subscription = buildManualsSource()
            .flatMap { toManualItems(it) }
            .subscribe({ renderManualItems(it) }, { value.showLoadError() })
    }

    private fun toManualItems(pair: Pair<List<String>, Boolean>) =
        getManualListItemsSingler.configure(pair.first, pair.second).execute()

    /**
     * onItemsRendered comes after showManualItems, so the view reacts to the list it has just
     * received.
     */
    private fun renderManualItems(items: List<ManualListItem>) {
        value.showManualItems(items)
        value.onItemsRendered()
    }

    private fun observeManualItems() {
        subscription = buildManualsSource()
            .flatMap { toObservedManualItems(it) }
            .subscribe({ onObservedItems(it) }, { value.showLoadError() })
    }

    private fun toObservedManualItems(pair: Pair<List<String>, Boolean>) =
        getManualListItemsSingler.configure(pair.first, pair.second).execute()

    private fun onObservedItems(items: List<ManualListItem>) {
        // An empty list means nothing is stored yet, so a connectivity check and product load run
        // instead of showing an empty list.
        if (items.isEmpty()) {
            checkInternetConnection()
        } else {
            // Stored items are shown with loading on while checkInternetAndLoad looks for newer
            // data.
            value.setLoadingState(isLoading = true, hasLoaded = false)
            value.showManualItems(items)
            checkInternetAndLoad()
        }
    }

    private fun buildManualsSource(): Single<Pair<List<String>, Boolean>> {
        // zip emits only once both sources succeed. firstOrError fails if the Bluetooth stream
        // completes with no state, and any error ends in showLoadError. The banner result is split
        // into show, which is passed on, and slug, which is stored.
        return Single.zip(
            bluetoothServiceDelegate.responses
                .map { extractSlugs(it) }
                .firstOrError(),
            fetchShutDownBannerSingler.execute(),
        ) { slugs, (show, slug) -> slugs to show.also { selectedSlug = slug } }
    }

    private fun extractSlugs(stateView: StateView): List<String> {
        // Only SS2CalraZoView and SS3CalraZoView devices give slugs; three devices, one of another
        // type, yield two slugs.
        return stateView.registeredDevices.mapNotNull {
            when (it) {
                is SS2CalraZoView -> it.productInfo.slug
                is SS3CalraZoView -> it.productInfo.slug
                else -> null
            }
        }.toList()
    }

    fun openSelectedManual() {
        selectedSlug?.also { value.openManualLink(it) }
    }

    /** Disposes the running interactors and the subscription.  */
    override fun clear() {
        getProductsInteractor.dispose()
        checkInternetConnectionSingler.dispose()
        saveManualsInteractor.dispose()
        updateManualsInteractor.dispose()
        subscription?.dispose()
        super.clear()
    }

    /** Initial setup of the manuals list and beginning of loading process. */
    override fun attachView(mvpView: ManualsView) {
        super.attachView(mvpView)
        // Registered before observeManualItems subscribes to the Bluetooth responses.
        bluetoothServiceDelegate.registerLifecycle()
        observeManualItems()
        tracker.dispatch(ManualScene("manual"))
    }

    private fun checkInternetConnection() {
        // Offline ends loading with hasLoaded true and fetches nothing; retryConnectionCheck runs
        // this check again.
        checkInternetConnectionSingler.execute { isOnline ->
            if (isOnline) {
                value.setLoadingState(isLoading = true, hasLoaded = false)
                loadProducts()
            } else {
                value.setLoadingState(isLoading = false, hasLoaded = true)
            }
        }
    }

    private fun loadProducts() {
        // Fetched products are saved before loadManualItems reads the list again; a failed fetch
        // shows the load error.
        getProductsInteractor.executeWithError(
            { products -> saveManualsInteractor.setProducts(products).execute { loadManualItems() } },
            { value.showLoadError() }
        )
    }

    fun openManual(slug: String) {
        value.openManualDetail(slug)
    }

    fun retryConnectionCheck() {
        checkInternetConnection()
    }

    /** Checks if we have the most up to date manual info, and if not, updates the local manual info  */
    fun checkInternetAndLoad() {
        // Offline does nothing, so the stored items stay. An update that reports no change leaves
        // the list as it is, and a failed fetch shows the save error.
        checkInternetConnectionSingler.execute { isOnline ->
            if (isOnline) {
                getProductsInteractor.executeWithError({ products ->
                    updateManualsInteractor.setProducts(products).execute { didUpdate ->
                        if (didUpdate) {
                            loadManualItems()
                        }
                    }
                }, { value.showSaveError() })
            }
        }
    }
}

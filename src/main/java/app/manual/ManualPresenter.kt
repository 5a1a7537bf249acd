/*
 * Drives the manual screen: attaching a view looks up the local manual id for the slug and loads
 * that manual. When online, it refreshes the manual against its product before showing it. If the
 * slug is not found, products are fetched and saved once and the lookup runs again; a second miss
 * shows an error. Each step runs through an interactor whose callback starts the next, and every
 * callback reads the view through the inherited value, so a view must be attached. Clearing
 * disposes all interactors.
 */
package app.manual

import app.connectivity.ConnectivityObservable
import app.di.factories.AllProductsQuery
import app.di.factories.SlugProductQuery
import app.di.holder.ValueHolder
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.data.model.response.ProductDocument
import di.providers.ManualByIdLoader
import di.providers.ManualIdBySlugLoader
import di.providers.ManualUpdateTask
import di.providers.ManualsInsertTask
import javax.inject.Inject
import manual2.FaqManualScene
import manual2.NoInternetManualScene
import manual2.PdfManualScene
import manual2.PlacementManualScene
import manual2.VideoManualScene

class ManualPresenter @Inject constructor(
    private val getManualByIdInteractor: ManualByIdLoader,
    private val updateManualInteractor: ManualUpdateTask,
    private val getProductBySlugInteractor: SlugProductQuery,
    private val checkInternetConnectionSingler: ConnectivityObservable,
    private val getManualIdBySlugInteractor: ManualIdBySlugLoader,
    private val getProductsInteractor: AllProductsQuery,
    private val saveManualsInteractor: ManualsInsertTask,
    private val manualSlug: String,
    private var pageNumber: Int,
    private val tracker: TrackingDispatcher
) : ValueHolder<ManualView>() {

    /**
     * Set only once a shown manual's product carries a document; until then openDocument does
     * nothing.
     */
    private var productDocument: ProductDocument? = null
    /**
     * Stays -1 until the slug lookup finds a manual; reloadManual passes whatever value it holds.
     */
    private var manualId = -1

    /**
     * Once products have been fetched and saved, a later slug miss shows an error instead of
     * fetching again.
     */
    private var productsFetched = false

    /**
     * A product equal to Product.EMPTY cannot be refreshed, so the view shows there is no manual;
     * otherwise the update task runs with the manual and its product, then shows the same manual
     * object.
     */
    private fun verifyManualProduct(manual: Manual) = with(manual.product) {
        if (this != Product.EMPTY) {
            updateManualInteractor.configure(manual, this)
                .execute { showManual(manual) }
        } else {
            value.showNoManual()
        }
    }

    /**
     * Calls showLoading with start true and retry false, then shows the product name and page; the
     * document becomes available only when the product has a manual document.
     */
    private fun showManual(manual: Manual) = with(manual.product) {
        value.showLoading(true, false)
        value.showProductName(name)
        value.showManualPage(manual, pageNumber)
        this.manual?.let {
            value.showManualAvailable()
            productDocument = it
        }
    }

    /**
     * Disposes all seven interactors before the base clear.
     */
    override fun clear() = with(saveManualsInteractor) {
        dispose()
        getManualIdBySlugInteractor.dispose()
        getProductsInteractor.dispose()
        getManualByIdInteractor.dispose()
        getProductBySlugInteractor.dispose()
        updateManualInteractor.dispose()
        checkInternetConnectionSingler.dispose()
        super.clear()
    }

    /**
     * The view is stored before the load chain starts, because every callback reads it.
     */
    override fun attachView(mvpView: ManualView) {
        super.setValue(mvpView)
        loadManualIdBySlug()
    }

    fun openDocument() {
        productDocument?.url?.let { value.showDocumentUrl(it) }
    }

    /**
     * Offline, the stored manual is shown as is, skipping the product refresh.
     */
    private fun fetchManualIfOnline(manual: Manual) =
        checkInternetConnectionSingler.execute {
            if (it) {
                verifyManualProduct(manual)
            } else {
                showManual(manual)
            }
        }

    /**
     * Online: fetch all products, save their manuals, set productsFetched and retry the slug
     * lookup; a fetch error shows the error view. Offline: calls showLoading with start false and
     * retry true.
     */
    private fun loadProductsIfOnline() =
        checkInternetConnectionSingler.execute {
            if (it) {
                getProductsInteractor.executeWithError({ products ->
                    saveManualsInteractor.setProducts(products).execute {
                        productsFetched = true
                        loadManualIdBySlug()
                    }
                }, { value.showError() })
            } else {
                value.showLoading(false, true)
            }
        }

    private fun loadManualById(id: Int) =
        getManualByIdInteractor
            .setManualId(id)
            .execute { fetchManualIfOnline(it) }

    /**
     * The explicit Unit type is needed because this function and loadProductsIfOnline call each
     * other, and Kotlin cannot infer the return types of expression bodies that recurse.
     */
    private fun loadManualIdBySlug(): Unit =
        getManualIdBySlugInteractor
            .setSlug(manualSlug)
            .execute { id ->
                if (id != -1) {
                    manualId = id
                    loadManualById(id)
                } else if (productsFetched) {
                    value.showError()
                } else {
                    loadProductsIfOnline()
                }
            }

    fun closeView() = value.close()

    /**
     * Online, action 0 to 3 dispatches the PDF, FAQ, placement or video scene event, and any other
     * value dispatches nothing; offline, every action dispatches the no-internet scene.
     */
    fun onActionSelected(action: Int) =
        checkInternetConnectionSingler.execute {
            if (it) {
                when (action) {
                    0 -> tracker.dispatch(PdfManualScene(manualSlug))
                    1 -> tracker.dispatch(FaqManualScene(manualSlug))
                    2 -> tracker.dispatch(PlacementManualScene(manualSlug))
                    3 -> tracker.dispatch(VideoManualScene(manualSlug))
                }
            } else {
                tracker.dispatch(NoInternetManualScene(manualSlug))
            }
        }

    fun retryLoadProducts() = loadProductsIfOnline()

    /**
     * Reloads by the id from the last successful slug lookup.
     */
    fun reloadManual() = loadManualById(manualId)
}

/*
 * Presents a manual screen. On attach it loads the manual for the injected manualId and, if its
 * product has a FAQ, tells the view to open the FAQ URL. checkInternetConnection queries
 * connectivity first and reloads only when online, otherwise showing the error state. The loader
 * and the connectivity source are both disposed before the base presenter detaches the view.
 */
package manual

import app.base.BasePresenter
import app.connectivity.ConnectivityObservable
import di.providers.ManualByIdLoader
import javax.inject.Inject

class ManualPresenter @Inject constructor(
    private val getManualByIdInteractor: ManualByIdLoader,
    private val checkInternetConnectionSingler: ConnectivityObservable,
    private val manualId: Int
) :
    BasePresenter<ManualView>() {

    /**
     * Disposal happens before super.detachView, while the view is still attached.
     */
    override fun detachView() {
        getManualByIdInteractor.dispose()
        checkInternetConnectionSingler.dispose()
        super.detachView()
    }

    override fun attachView(mvpView: ManualView) {
        super.attachView(mvpView)

        getManualByIdInteractor.setManualId(manualId).execute {
            // A manual without a faq produces no view call, so the loading state stays as it was.
            it.product.faq?.let { faq ->
                getView().openFaqUrl(faq.url)
            }
        }
    }

    fun getManualId() = manualId

    fun hideLoading() {
        // Hiding the loader here also turns the error display on.
        getView().setLoading(loading = false, isErrorVisible = true)
    }

    fun checkInternetConnection() {
        checkInternetConnectionSingler.execute { hasInternetConnection ->
            if (hasInternetConnection) {
                getView().setLoading(loading = true, isErrorVisible = false)

                getManualByIdInteractor.setManualId(manualId).execute {
                    it.product.faq?.let { faq ->
                        getView().openFaqUrl(faq.url)
                    }
                }
            } else {
                // Offline means no load is attempted; the view shows the error state instead.
                getView().setLoading(loading = false, isErrorVisible = true)
            }
        }
    }
}

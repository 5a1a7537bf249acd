/*
 * Loads the manual with id manualId and passes its product video URL to a ProductVideoView. The
 * load runs once in attachView and again when checkInternetConnection reports the network is
 * available. When the network is unavailable, the view is switched to its no-internet state, which
 * hideLoading also does. clear disposes both interactors before the view is released.
 */
package productvideo

import app.connectivity.ConnectivityObservable
import app.di.holder.ValueHolder
import com.pelrano.sensorsafe.data.model.db.Manual
import di.providers.ManualByIdLoader
import javax.inject.Inject

class ProductVideoPresenter @Inject constructor(
    private val getManualByIdInteractor: ManualByIdLoader,
    private val checkInternetConnectionSingler: ConnectivityObservable, var manualId: Int
) : ValueHolder<ProductVideoView>() {

    override fun clear() {
        getManualByIdInteractor.dispose()
        checkInternetConnectionSingler.dispose()
        super.clear()
    }

    override fun attachView(mvpView: ProductVideoView) {
        super.setValue(mvpView)
        getManualByIdInteractor.setManualId(manualId)
            .execute { data: Manual ->
                val videoUrl = data.product.video
                // A product without a video produces no view call, so the loading state stays as
                // it was.
                videoUrl?.let {
                    getValue().showVideo(it.url)
                }
            }
    }

    fun hideLoading(){
        getValue().setLoading(false, true)
    }

    fun checkInternetConnection(){
        checkInternetConnectionSingler.execute { success ->
            if (success) {
                // Shows the content and hides the offline notice before the reload starts.
                getValue().setLoading(true, false)
                // manualId is read again here, so a value assigned after attachView is the one
                // used for the retry.
                getManualByIdInteractor.setManualId(manualId)
                    .execute { data: Manual ->
                        val videoUrl = data.product.video
                        videoUrl?.let {
                            getValue().showVideo(it.url)
                        }
                    }

            } else {
                getValue().setLoading(false, true)
            }

        }
    }

}

/*
 * Drives the screen for one clip, identified by `deviceIdentifier`. `attachView` subscribes to the
 * clip's state stream, and every emission goes through `bindClipState`, which stores `clipView`,
 * shows the details and connection state, and restarts a reconnect countdown. User edits build up
 * in `values`, a copy seeded from `clipView` on the first edit, and the save button appears only
 * while that copy differs from the clip. Each command carries the clock instant, a random UUID and
 * a seat identifier made from `deviceIdentifier` in both slots. Methods that read `clipView` need
 * at least one stream emission first.
 */
package app.belvovio

import android.net.Uri
import app.action.AppAction
import app.action.CalraZoType
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.base.BasePresenter
import app.data.DurationFormatter
import app.device.DeviceType2
import app.devicestate.ConnectionState
import app.devicestate.SS3CalraZoView
import app.extensions.ImageWidth
import app.extensions.selectImageUrl
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.images.CalraZoStateObservable
import app.images.CountdownTimer
import app.images.DeleteOtherImagesCompletable
import app.images.SaveDeviceImageSingle
import app.di.factories.ProductSlugFetcher
import app.sync.BluetoothCommandSender
import app.text.fromText
import app.tracking.TrackingDispatcher
import app.tracking.settings.DeviceDisconnectedEvent
import account4.DiscoverNewSS2DeviceRouter
import io.reactivex.rxkotlin.plusAssign
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import image.PickImageDialogFactory
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class CalraZoPresenter @Inject constructor(
        private val deviceIdentifier: String,
        private val bluetoothDelegate: BluetoothServiceDelegate,
        private val imagePickHelper: PickImageDialogFactory,
        private val seatViewObservabler: CalraZoStateObservable,
        private val accountSingler: DiscoverNewSS2DeviceRouter,
        private val ticker: CountdownTimer,
        private val countDownHelper: DurationFormatter,
        private val sendCommander: BluetoothCommandSender,
        private val saveImage: SaveDeviceImageSingle,
        private val clock: Clock,
        private val imageCleanup: DeleteOtherImagesCompletable,
        private val tracker: TrackingDispatcher,
        private val productBySlug: ProductSlugFetcher) : BasePresenter<CalraZoView>() {

    /**
     * Held apart from `disposables` so that a new reconnect time can replace the running ticker.
     * It is disposed on detach, after a successful connect and after the seat is removed.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * Allows only one image save in flight; a new pick disposes the previous save.
     */
    private var saveImageDisposable: Disposable? = null
    /**
     * Assigned only in `bindClipState`; as a lateinit, reading it before the first emission throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var clipView: SS3CalraZoView
    /**
     * Null means the user has made no local edits yet. While it is non-null, later clip emissions
     * no longer overwrite the name, description or image fields.
     */
    private var values: Values? = null


    fun setName(childName: String) {
        updateValues { it.copy(childName = childName) }
        refreshSaveState()
    }

    fun setCarDescription(carDescription: String) {
        updateValues { it.copy(carDescription = carDescription) }
        refreshSaveState()
    }

    fun editCarName() {
        view.showEditName(clipView.productInfo.slug)
    }

    /**
     * On success the reconnect countdown is stopped; failures show an error and are logged.
     */
    fun sendPrimaryCommand() {
        val primaryCommand = AppAction.ConnectToSeat(
                clock.instant(),
                UUID.randomUUID(),
                SeatIdentifier(deviceIdentifier, deviceIdentifier))

        disposables += sendCommander.withCommand(primaryCommand)
                .execute()
                .subscribe({ disposeCountdown() }, { onConnectError(it) })
    }


    fun editCarDescription() {
        view.showDescription(clipView.productInfo.slug)
    }

    fun editPlateNumber() {
        view.showPlateNumber(clipView.productInfo.slug)
    }

    /**
     * Offers clearing when an image is present, otherwise the picker. A local edit that set the
     * image to null leads to the picker even if the clip still stores an image.
     */
    fun onImageClicked() {
        val currentValues = values
        if (currentValues?.image != null) {
            view.showImageCleared()
        } else {
            // Without local edits, the image already stored on the clip counts
            if (currentValues == null && clipView.image != null) {
                view.showImageCleared()
                return
            }
            view.showImagePickDialog(imagePickHelper.createDialog())
        }
    }

    /**
     * On the first edit, the fields are copied from the clip. For example, with clip name "A",
     * `setName("B")` yields `Values("B", clip description, clip image)`.
     */
    private fun updateValues(update: (Values) -> Values) {
        this.values = update(values ?: toValues(clipView))
    }

    fun showImagePicker() {
        view.showImagePickDialog(imagePickHelper.createDialog())
    }

    /**
     * Stores a null image as a local edit, so if the clip had an image this counts as an unsaved
     * change.
     */
    fun clearImage() {
        updateValues { it.copy(image = null) }
        view.showImagePloaceholder()
        refreshSaveState()
    }

    /**
     * On success it only dispatches the disconnect tracking event; the countdown is left as it is.
     */
    fun sendSecondaryCommand() {
        val numberCommand = AppAction.DisconnectFromSeat(
                clock.instant(),
                UUID.randomUUID(),
                SeatIdentifier(deviceIdentifier, deviceIdentifier))

        disposables += sendCommander.withCommand(numberCommand)
                .execute()
                .subscribe({
                    tracker.dispatch(DeviceDisconnectedEvent(DeviceType2.SS3_DEVICE_TYPE))
                }, { onConnectError(it) })
    }

    /**
     * On success it cancels the countdown and leaves the screen.
     */
    fun sendStopCommand() {
        val stopCommand = AppAction.RemoveSeat(
                clock.instant(),
                UUID.randomUUID(),
                SeatIdentifier(deviceIdentifier, deviceIdentifier))

        disposables += sendCommander.withCommand(stopCommand)
                .execute()
                .subscribe({ onCountdownCancel() }, { onCommandError(it) })
    }

    private fun onCommandError(it: Throwable) {
        view.showError()
        Timber.e(it)
    }

    /**
     * The file is saved under `clipView.identifier`, not `deviceIdentifier`; the resulting URI
     * becomes a local edit in `onImageSaved`.
     */
    fun saveImage(source: Uri) {
        saveImageDisposable?.dispose()
        saveImageDisposable = saveImage.withSourceAndIdentifier(source, clipView.identifier)
                .execute()
                .subscribe({ onImageSaved(it) }, { onImageSaveError(it) })
    }

    private fun onCountdownCancel() {
        countDownDisposable?.dispose()
        view.navigateBack()
    }

    /**
     * Does nothing without local edits. The product info is rebuilt from `clipView`, and the
     * vendor logo is taken at 152 width. `andThen` starts the image cleanup only after the command
     * completes, and a failure in either step skips `onClipSaved`.
     */
    fun submitClip() {
        values?.let {
            view.hideProgress()

            val seatInfoCommand = AppAction.ChangeBasicSeatInfo(
                    clock.instant(),
                    UUID.randomUUID(),
                    SeatIdentifier(deviceIdentifier, deviceIdentifier),
                    SeatInfo(it.childName, it.carDescription, CalraZoType.SS3_CHEST_CLIP, ProductInfo(
                                    clipView.productInfo.name,
                                    clipView.productInfo.slug,
                                    clipView.productInfo.mainImage,
                                    ProductVendor(
                                            clipView.productInfo.vendor.slug,
                                            clipView.productInfo.vendor.logo.selectImageUrl(ImageWidth.URL152).fromText())),
                            it.image))

            disposables += sendCommander.withCommand(seatInfoCommand)
                    .execute()
                    .andThen(cleanupImage(it.image))
                    .subscribe({ onClipSaved() }, { onCommandError(it) })
        }
    }

    fun onDoneClicked() {
        view.showDone()
    }

    /**
     * Disposes the two subscriptions that live outside `disposables`.
     */
    override fun detachView() {
        super.detachView()
        countDownDisposable?.dispose()
        saveImageDisposable?.dispose()
    }

    /**
     * `super.attachView` runs first so that `view` is set before the subscriptions call it.
     */
    override fun attachView(mvpView: CalraZoView) {
        super.attachView(mvpView)
        bluetoothDelegate.registerLifecycle()
        observeAccountAndSeat()
    }

    /**
     * Goes on to the next step only with savable edits; otherwise it returns.
     */
    fun onNextClicked() {
        if (hasUnsavedChanges()) {
            view.showNextStep()
        } else {
            view.navigateBack()
        }
    }

    private fun disposeCountdown() {
        countDownDisposable?.dispose()
    }

    private fun ignoreError(it: Throwable) {
        // nothing to do
    }

    private fun onImageSaveError(error: Throwable) {
        Timber.e(error, "Image saving failed in $this")
    }

    private fun onClipSaved() {
        view.showSaved()
    }

    private fun cleanupImage(uri: Uri?): Completable {
        return imageCleanup.configure(deviceIdentifier, uri).execute()
    }

    /**
     * The tick value is taken as seconds and converted to milliseconds, so 90 becomes 90000 before
     * it is formatted.
     */
    private fun onCountdownTick(index: Long) {
        view.showCountdown(countDownHelper.formatDuration(index * 1000))
    }

    private fun onImageSaved(imageUri: Uri) {
        updateValues { it.copy(image = imageUri) }
        view.showImage(imageUri)
        refreshSaveState()
    }

    private fun onConnectError(e: Throwable) {
        view.showError()
        Timber.e(e)
    }

    /**
     * Product lookup errors are swallowed, so the manual, FAQ and video buttons simply stay
     * hidden.
     */
    private fun bindClipState(clipView: SS3CalraZoView) {
        this.clipView = clipView

        disposables += productBySlug.setSlug(clipView.productInfo.slug)
                .execute()
                .subscribe({
                    showProductButtons(it)
                }, { ignoreError(it) })

        view.showClipDetails(clipView.productInfo.mainImage.selectImageUrl(ImageWidth.URL350), clipView.productInfo.name, clipView.productInfo.vendor.logo.selectImageUrl(ImageWidth.URL350))
        // Editable fields are refreshed only before the first local edit, so the user's input is
        // not clobbered.
        if (values == null) {
            view.showChildName(clipView.childName)
            view.showCarDescription(clipView.carDescription.orEmpty())
            if (clipView.image != null) {
                view.showImage(clipView.image)
            } else {
                view.showImagePloaceholder()
            }
        }
        // A `reconnectAt` 30 s ahead gives a 30 s duration and `hasReconnectTime` is true. A past
        // or missing time gives a negative or zero duration, and the flag is false.
        val clockInstant = Instant.ofEpochMilli(clock.millis())
        val reconnectAt = clipView.reconnectAt
        val duration = reconnectAt?.let { Duration.between(clockInstant, it.instant) } ?: Duration.ZERO
        val hasReconnectTime = !duration.isZero && !duration.isNegative
        when (clipView.connectionState) {
            ConnectionState.READY -> view.showReady()
            ConnectionState.CONNECTED -> view.showConnected()
            // CONNECTING is shown the same way as CONNECTED.
            ConnectionState.CONNECTING -> view.showConnected()
            ConnectionState.DISCONNECTED -> if (hasReconnectTime) {
                view.showReconnecting()
            } else {
                view.showDisconnected()
            }
        }
        // The countdown restarts only when a future reconnect time exists; the previous ticker is
        // disposed first.
        if (hasReconnectTime) {
            countDownDisposable?.dispose()
            // `Duration.seconds` drops the sub-second part, so 30.9 s counts down from 30.
            countDownDisposable = ticker.withDurationSeconds(duration.seconds)
                    .execute()
                    .subscribe { onCountdownTick(it) }
        }
    }

    private fun showProductButtons(product: Product) {
        if (product.manual != null) {
            view.showManual()
        }
        if (product.faq != null) {
            view.showFaq()
        }
        if (product.video != null) {
            view.showVideo()
        }
    }

    /**
     * The account result only sets the country code; errors on the seat stream are just logged.
     */
    private fun observeAccountAndSeat() {
        accountSingler.execute { view.showCountryCode(it.countryCode) }

        disposables += seatViewObservabler.setIdentifier(deviceIdentifier)
                .execute()
                .subscribe({ onClipViewUpdated(it) }, { logError(it) })
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * Needs local edits, a non-blank name and data-class inequality with the clip on all three
     * fields. A name changed and then typed back to the original counts as unchanged.
     */
    private fun hasUnsavedChanges(): Boolean {
        val currentValues = values
        return currentValues != null && currentValues.childName.isNotBlank() && currentValues != toValues(clipView)
    }

    private fun refreshSaveState() {
        if (hasUnsavedChanges()) {
            view.showSaveButton()
        } else {
            view.hideSaveButton()
        }
    }

    private fun toValues(clipView: SS3CalraZoView): Values {
        return Values(clipView.childName, clipView.carDescription, clipView.image)
    }

    private fun onClipViewUpdated(it: SS3CalraZoView) {
        bindClipState(it)
    }

    /**
     * Local copy of the editable fields; its generated `equals` is what `hasUnsavedChanges`
     * compares against `toValues(clipView)`.
     */
    data class Values(
        val childName: String,
        val carDescription: String?,
        val image: Uri?)
}

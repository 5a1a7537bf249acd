/*
 * Drives the screen that names and customises a newly added seat device, with an optional image
 * and car description. On attach it starts the Bluetooth lifecycle, loads the account country
 * code, shows the first car description as a suggested name, and shows SS2-only fields when
 * needed. Name, image uri and car description wait in fields until save, which branches by sensor
 * series. SS2 saves seat details, sets the MAC address, then cleans up images. SS3 sends an
 * AddSeat command and waits for the device to appear among registered devices before the image
 * cleanup.
 */
package app.pririno

import android.net.Uri
import account4.DiscoverNewSS2DeviceRouter
import app.action.AppAction
import app.action.CalraZoType
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.base.BasePresenter
import app.calrazo.SetMacAddressAction
import app.devicestate.StateView
import app.factories.ProductInfo
import app.images.DeleteOtherImagesCompletable
import app.images.SaveDeviceImageSingle
import app.presenter.factory.SeatCreator
import app.seat.SensorSeries
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import image.PickImageDialogFactory
import io.reactivex.rxkotlin.plusAssign
import java.time.Clock
import java.util.UUID
import javax.inject.Inject

class TalroZaPresenter @Inject constructor(
    private val bluetoothService: BluetoothServiceDelegate,
    private val deviceIdentifier: String,
    private val productInfo: ProductInfo,
    private val imagePickHelper: PickImageDialogFactory,
    private val saveImageCompletabler: SaveDeviceImageSingle,
    private val clock: Clock,
    private val imageCleanupCompletabler: DeleteOtherImagesCompletable,
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
    private val deviceType: SensorSeries,
    private val saveCustomizedSeatCompletabler: SeatCreator,
    private val registerCalraZoCompletabler: SetMacAddressAction
) : BasePresenter<TalroZaView>() {

    private var deviceName: String? = null
    private var imageUri: Uri? = null
    private var imageSubscription: io.reactivex.disposables.Disposable? = null
    private var carDescription: String? = null

    override fun attachView(mvpView: TalroZaView) {
        super.attachView(mvpView)

        bluetoothService.registerLifecycle()

        // This fetch is disposed separately in clear.
        getAccountSingler.execute { view.setCountryCode(it.countryCode) }

        disposables.plusAssign(
            bluetoothService.responses.take(1L).subscribe { stateView: StateView ->

                val carDesc: String? = stateView.car?.carDescription?.firstOrNull()

                if (carDesc.isNullOrBlank())
                    return@subscribe

                // Only shown in the view; deviceName stays null until setDeviceName is called, so
                // save does nothing before that.
                view.showDeviceName(carDesc)
            })


        if (deviceType == SensorSeries.SS2) {
            view.showSs2Fields()
        }

    }

    fun clearImage() {
        imageUri = null
        view.showDefaultImage()
    }

    fun setDeviceName(deviceName: String) {
        // Save is enabled only for a non-blank name, yet the name is stored even when blank.
        view.setSaveEnabled(deviceName.isNotBlank())
        this.deviceName = deviceName
    }

    fun loadImage(uri: Uri) {
        // Disposing the earlier save first means a slower, older pick can no longer overwrite
        // imageUri after a newer one.
        imageSubscription?.dispose()

        // The uri emitted by the save, not the picked source uri, is stored and shown.
        imageSubscription = saveImageCompletabler
            .withSourceAndIdentifier(uri, deviceIdentifier)
            .execute()
            .subscribe(
                {
                    imageUri = it
                    view.showImage(it)
                },
                {
                    // On failure imageUri keeps its previous value.
                    timber.log.Timber.e(it, "Image saving failed in ${this@TalroZaPresenter}")
                }
            )

    }

    /**
     * Besides the base cleanup, this disposes the account fetch and any pending image save, which
     * are not held in disposables.
     */
    override fun clear() {
        super.clear()

        getAccountSingler.dispose()
        imageSubscription?.dispose()
    }

    /**
     * Series other than SS3 and SS2 are ignored.
     */
    fun save() {
        deviceName?.let { name ->
            when (deviceType) {
                SensorSeries.SS3 -> saveSS3Seat(name)
                SensorSeries.SS2 -> saveSS2Seat(name)
                else -> Unit
            }
        }
    }

    /**
     * andThen runs the steps in order: seat details, MAC registration, then image cleanup. A
     * failure in any step skips the remaining steps and is only logged, so success is never shown.
     */
    private fun saveSS2Seat(deviceName: String) {
               disposables.plusAssign(saveCustomizedSeatCompletabler
                   .setSeatDetails(imageUri, deviceIdentifier, deviceName, productInfo)
                   .execute()
                   .andThen(registerCalraZoCompletabler.setMacAddress(deviceIdentifier).execute())
                   .andThen(imageUploadCompletable(imageUri))
                   .subscribe(
                       { view.showSaveSuccess() },
                       { timber.log.Timber.e(it, "Seat saving failed in ${this@TalroZaPresenter}") }
                   ))

    }

    private fun saveSS3Seat(deviceName: String) {

        sendRegisterClip(deviceIdentifier, deviceName, carDescription, imageUri)


        // Success is detected by waiting for a Bluetooth state whose registered devices include
        // this identifier. take(1) makes the image cleanup run only once.
        disposables.plusAssign(bluetoothService
            .responses
            .filter { state ->
                state.registeredDevices.any { dev ->
                    dev.identifier == deviceIdentifier
                }
            }
            .take(1L)
            .flatMapCompletable { imageUploadCompletable(imageUri) }
            .subscribe(
                { view.showSaveSuccess() },
                { timber.log.Timber.e(it, "Seat saving failed in ${this@TalroZaPresenter}") }
            ))
    }

    fun onImageAction() {
        // With an image already set, the user is offered removal instead of a new pick.
        if (imageUri != null) {
            view.showRemoveImageOption()
        } else {
            view.showImagePickerDialog(imagePickHelper.createDialog())
        }
    }

    /**
     * Opens the picker even when an image is already set.
     */
    fun showImagePicker() {
        view.showImagePickerDialog(imagePickHelper.createDialog())
    }

    private fun sendRegisterClip(
        identifier: String,
        seatName: String,
        carDescription: String?,
        imageUri: Uri?
    ) {

        val time = clock.instant()
        // The device identifier fills both fields of SeatIdentifier, a random UUID is used, and
        // the clip type is always SS3_CHEST_CLIP.
        val action = AppAction.AddSeat(
            time,
            UUID.randomUUID(),
            SeatIdentifier(identifier, identifier),
            SeatInfo(
                seatName,
                carDescription,
                CalraZoType.SS3_CHEST_CLIP,
                productInfo,
                imageUri
            )
        )

        bluetoothService.sendCommand(action)
    }

    /**
     * The image currently in use may be null, for example after clearImage.
     */
    private fun imageUploadCompletable(uri: Uri?): io.reactivex.Completable {
        return imageCleanupCompletabler
            .configure(
                identifier = deviceIdentifier,
                usedImage = uri
            )
            .execute()
    }

    /**
     * Only stored; only the SS3 save path reads it.
     */
    fun setCarDescription(carDescription: String) {
        this.carDescription = carDescription
    }
}

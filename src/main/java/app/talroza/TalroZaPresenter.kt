/*
 * Drives the screen for viewing and editing one seat. attachView pushes the seat's details to the
 * view and starts two subscriptions: one reports online changes for the seat's calraZo mac, and
 * one looks up product links by slug. Edits are tracked as original and edited name plus saved and
 * picked image URIs, and updateSaveState enables Save only when something differs and the trimmed
 * name is not blank. saveSeat stores the seat and then runs image cleanup, while deleteSeat runs
 * two mac-keyed steps in sequence and then navigates back.
 */
package app.talroza

import android.net.Uri
import androidx.core.net.toUri
import app.base.BasePresenter
import app.calrazo.ConnectedCalraZoUseCase
import app.calrazo.SetCalraZoMacAddressAction
import app.di.factories.ProductSlugFetcher
import app.factories.ProductInfo
import app.images.DeleteOtherImagesCompletable
import app.images.SaveDeviceImageSingle
import app.presenter.factory.CalraZoMacWriter
import app.presenter.factory.SeatCreator
import io.reactivex.Completable
import com.pelrano.sensorsafe.data.model.db.Seat
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import image.PickImageDialogFactory
import javax.inject.Inject
import timber.log.Timber

class TalroZaPresenter @Inject constructor(
    private val seat: Seat,
    private val imagePickHelper: PickImageDialogFactory,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val saveCustomizedSeatCompletabler: SeatCreator,
    private val unregisterCalraZoCompletabler: SetCalraZoMacAddressAction,
    private val removeSeatCompletabler: CalraZoMacWriter,
    private val isCalraZoOnlineFlowabler: ConnectedCalraZoUseCase,
    private val getProductBySlugSingler: ProductSlugFetcher,
    private val saveImageCompletabler: SaveDeviceImageSingle,
    private val imageCleanupCompletabler: DeleteOtherImagesCompletable
) : BasePresenter<TalroZaView>() {

    /**
     * originalName and savedImageUri are the baseline that edits are compared against;
     * savedImageUri moves to the picked image after a successful save.
     */
    private var originalName = ""
    private var savedImageUri: Uri? = null
    private var pickedImageUri: Uri? = null
    private var editedName = ""
    /**
     * Kept apart from disposables so that saveImage can cancel only an earlier image save, and
     * detachView disposes it as well.
     */
    private var imageSaveSubscription: Disposable? = null

    override fun attachView(mvpView: TalroZaView) {
        super.attachView(mvpView)

        bluetoothServiceDelegate.registerLifecycle()

        // Edited and picked values start equal to the stored ones, so no change is detected until
        // the user edits the name or the image.
        originalName = seat.name
        editedName = originalName
        savedImageUri = seat.seatCustomIcon?.toUri()
        pickedImageUri = savedImageUri

        view.showSeatDetails(seat.seatIconUrl, seat.defaultName, seat.vendorIcon)
        view.showCalraZoMac(seat.calraZoMac)
        view.showSeatName(originalName)

        if (savedImageUri != null) {
            view.showImage(savedImageUri!!)
        }

        disposables += isCalraZoOnlineFlowabler.setCalraZoMacAddress(seat.calraZoMac)
            .execute()
            .subscribe(::onCalraZoOnlineChanged)

        // Lookup errors are swallowed, so manual, FAQ and video links stay hidden when the product
        // cannot be fetched.
        disposables += getProductBySlugSingler.setSlug(seat.slug)
            .execute()
            .subscribe(::showProductLinks, ::ignoreError)
    }

    override fun detachView() {
        super.detachView()
        imageSaveSubscription?.dispose()
    }

    fun setEditedName(name: String) {
        editedName = name
        updateSaveState()
    }

    fun saveImage(imageUri: Uri) {
        // Disposing the previous save first means only the latest image's result reaches
        // onImagePicked.
        imageSaveSubscription?.dispose()
        imageSaveSubscription = saveImageCompletabler
            .withSourceAndIdentifier(imageUri, seat.calraZoMac)
            .execute()
            .subscribe(::onImagePicked, ::onImageSaveError)
    }

    /**
     * Receives the Uri emitted by the save step, which may differ from the Uri that was passed to
     * saveImage.
     */
    private fun onImagePicked(imageUri: Uri) {
        pickedImageUri = imageUri
        view.showImage(imageUri)
        updateSaveState()
    }

    private fun onImageSaveError(e: Throwable) {
        Timber.e(e, "Image saving failed in $this")
    }

    fun saveSeat() {
        // pickedImageUri is null when the image has been removed, so the seat is saved without a
        // custom image.
        disposables += saveCustomizedSeatCompletabler
            .setSeatDetails(
                imageUri = pickedImageUri,
                macAddress = seat.calraZoMac,
                name = editedName,
                productInfo = ProductInfo(seat)
            )
            .execute()
            .andThen(createCleanupCompletable(pickedImageUri))
            .subscribe(::onImageSaved, ::onSeatSaveError)
    }

    private fun onSeatSaveError(e: Throwable) {
        Timber.e(e, "Seat saving failed in $this")
    }

    /**
     * Makes the picked image the new saved baseline for later comparisons.
     */
    private fun onImageSaved() {
        savedImageUri = pickedImageUri
        view.showSaveSuccess()
    }

    fun onProductClicked() {
        view.openProduct(seat.slug)
    }

    private fun onCalraZoOnlineChanged(isOnline: Boolean) {
        view.setCalraZoOnline(isOnline)
    }

    private fun showProductLinks(product: Product) {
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

    private fun ignoreError(@Suppress("UNUSED_PARAMETER") e: Throwable) {
        // ignore
    }

    private fun updateSaveState() {
        // Example: an unchanged name and the same image disable Save; a name of "  " disables Save
        // even if the image changed; a name changed to "Rear" enables Save.
        if ((editedName == originalName && pickedImageUri == savedImageUri) || editedName.trim().isEmpty()) {
            view.disableSave()
        } else {
            view.enableSave()
        }
    }

    private fun createCleanupCompletable(chosenUri: Uri?): Completable {
        return imageCleanupCompletabler
            .configure(seat.calraZoMac, chosenUri)
            .execute()
    }

    fun onBackClicked() {
        view.navigateBack()
    }

    fun openImagePicker() {
        view.showPickImageDialog(imagePickHelper.createDialog())
    }

    fun onImageClicked() {
        // With no image, a tap opens the picker directly; otherwise the view offers options for
        // the existing image.
        if (pickedImageUri == null) {
            view.showPickImageDialog(imagePickHelper.createDialog())
        } else {
            view.showImageOptions()
        }
    }

    fun onImageRemoved() {
        // Only the picked value is cleared; savedImageUri keeps the old image until a save
        // succeeds, so removing the image counts as a change.
        pickedImageUri = null
        view.clearImage()
        updateSaveState()
    }

    fun deleteSeat() {
        // The second step, built with the same mac, starts only after the first completes; the
        // view navigates back once both finish.
        disposables += unregisterCalraZoCompletabler
            .setCalraZoMacAddress(seat.calraZoMac)
            .execute()
            .andThen(
                removeSeatCompletabler
                    .setCalraZoMacAddress(seat.calraZoMac)
                    .execute()
            )
            .subscribe(::onSeatDeleted)
    }

    private fun onSeatDeleted() {
        view.navigateBack()
    }

    fun onCustomizeClicked() {
        view.openCustomize(seat.slug)
    }

    fun onSeatInfoClicked() {
        view.openSeatInfo(seat.slug)
    }
}

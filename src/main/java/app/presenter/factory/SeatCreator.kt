/*
 * Creates a seat from the values given to setSeatDetails. prepare first builds a Seat and inserts
 * it into the local database, then sends a clip-info-updated action for that seat through the
 * Bluetooth command sender. The insert runs inside Single.fromCallable, so nothing happens until
 * subscription. The command is sent only after the insert returns without throwing.
 */
package app.presenter.factory

import android.net.Uri
import app.action.AppAction
import app.action.ClipIdentifier
import app.action.SS2ClipInfo
import app.database2.DatabaseProvider
import app.extensions.ImageWidth
import app.extensions.selectImageUrl
import app.factories.ProductInfo
import app.sync.BluetoothCommandSender
import app.task.CompletableTask
import io.reactivex.Completable
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.db.Seat
import java.time.Clock
import java.util.UUID
import javax.inject.Inject

class SeatCreator @Inject constructor(
    private val database: DatabaseProvider,
    private val sendCommandCompletabler: BluetoothCommandSender,
    private val clock: Clock
) : CompletableTask() {

    private var imageUri: Uri? = null
    private lateinit var macAddress: String
    private lateinit var name: String
    private lateinit var productInfo: ProductInfo

    /**
     * The custom image URI is kept as a string, or null when none was given. The product and
     * vendor images are both taken at the 152 width.
     */
    private fun saveSeatLocally(): Seat {
        val customImageUrl = imageUri?.toString()
        val seat = Seat(
            macAddress,
            name,
            productInfo.name,
            productInfo.slug,
            customImageUrl,
            productInfo.mainImage.selectImageUrl(ImageWidth.URL152),
            productInfo.vendor.logo.selectImageUrl(ImageWidth.URL152),
            productInfo.vendor.slug,
        )
        database.database.seatDao().insertSeat(seat)
        return seat
    }

    private fun sendAddSeatCommand(seat: Seat): Completable {
        val timestamp = clock.instant()
        val id = UUID.randomUUID()
        // The clip is identified by the seat's calraZoMac. The stored icon string is parsed back
        // into a Uri and stays null when there is no custom icon.
        val clipIdentifier = ClipIdentifier(seat.calraZoMac)
        val clipInfo = SS2ClipInfo(
            seat.name,
            productInfo,
            seat.seatCustomIcon?.let { Uri.parse(it) },
        )

        val action = AppAction.SS2ClipInfoUpdated(timestamp, id, clipIdentifier, clipInfo)

        return sendCommandCompletabler.withCommand(action).execute()
    }

    override fun prepare() = Single.fromCallable(::saveSeatLocally)
        .flatMapCompletable(::sendAddSeatCommand)

    /**
     * Call this before prepare runs, because the lateinit fields throw on first read while unset.
     */
    fun setSeatDetails(imageUri: Uri?, macAddress: String, name: String, productInfo: ProductInfo) = apply {
        this.imageUri = imageUri
        this.macAddress = macAddress
        this.name = name
        this.productInfo = productInfo
    }
}

/*
 * Connects a RelayView to a Bluetooth service. On attach it registers the delegate's lifecycle and
 * streams its StateView responses to the view. It shows the relay as on or off depending on
 * whether scanning is active. Three send methods each build one AppAction stamped with the clock's
 * instant and a random UUID, run it through the command sender, and only log failures.
 * showDatabaseFiles copies a SQLite database and its -shm and -wal companions into the cache and
 * passes the copies to the view. Every subscription is added to disposables.
 */
package app.relay

import android.content.Context
import app.action.AppAction
import app.action.CalraZoType
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.base.BasePresenter
import app.devicestate.StateView
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.sync.BluetoothCommandSender
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import image.model.ImageResource
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import java.time.Clock
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class RelayPresenter @Inject constructor(
    applicationContext: Context,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val sendCommandCompletabler: BluetoothCommandSender,
    private val clock: Clock,
) : BasePresenter<RelayView>() {
    /**
     * Holds the injected context for getDatabasePath and cacheDir in showDatabaseFiles.
     */
    private val context = applicationContext


    /**
     * Only called from attachView, so each attach adds one subscription to disposables; results
     * are delivered on the scheduler from AndroidSchedulers.mainThread() before touching the view.
     */
    private fun observeSwitchState() {
        disposables.plusAssign(
            bluetoothServiceDelegate.responses
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { onSwitchState(it) }, { onSwitchError(it) }
                )
        )
    }

    /**
     * The full state is rendered first, then the on/off indicator is chosen from the scanning flag
     * alone.
     */
    private fun onSwitchState(stateView: StateView) {
        view.renderState(stateView)
        if (stateView.scanning.isScanning) {
            view.showRelayOn()
        } else {
            view.showRelayOff()
        }
    }

    /**
     * In Rx an error ends the subscription, so no further states arrive until the view is attached
     * again.
     */
    private fun onSwitchError(e: Throwable) {
        Timber.d(e)
        view.showMessage("error occured when listening to switch relay: $e")
    }

    /**
     * Builds an AddSeat action for a fixed sample seat, with the given MAC address used for both
     * SeatIdentifier fields and constant product, vendor and image URL data.
     */
    fun sendProductCommand(macAddress: String) {
        // Success is ignored and errors are only logged, so the view gets no feedback from this
        // call.
        disposables.plusAssign(
            sendCommandCompletabler.withCommand(
                AppAction.AddSeat(
                    timestamp = clock.instant(),
                    uuid = UUID.randomUUID(),
                    seatIdentifier = SeatIdentifier(macAddress, macAddress),
                    seat = SeatInfo(
                        "Hello!",
                        null,
                        seatDeviceType = CalraZoType.SS3_CHEST_CLIP,
                        productInfo = ProductInfo(
                            name = "Iron throne",
                            slug = "the-best-seat-ever",
                            mainImage = ImageResource(
                                url152 = "https://assets.seat-images.example/products/sirona-m/main-image/152x152.jpg",
                                url304 = "https://assets.seat-images.example/products/sirona-m/main-image/304x304.jpg",
                                url350 = "https://assets.seat-images.example/products/sirona-m/main-image/350x350.jpg",
                                url456 = "https://assets.seat-images.example/products/sirona-m/main-image/456x456.jpg",
                                url700 = "https://assets.seat-images.example/products/sirona-m/main-image/700x700.jpg"
                            ),
                            vendor = ProductVendor(
                                slug = "seatmaker",
                                logo = ImageResource(
                                    url152 = "https://assets.seat-images.example/vendors/seatmaker/main-image/152x152.jpg",
                                    url304 = "https://assets.seat-images.example/vendors/seatmaker/main-image/304x304.jpg",
                                    url350 = "https://assets.seat-images.example/vendors/seatmaker/main-image/350x350.jpg",
                                    url456 = "https://assets.seat-images.example/vendors/seatmaker/main-image/456x456.jpg",
                                    url700 = "https://assets.seat-images.example/vendors/seatmaker/main-image/700x700.jpg"
                                )
                            )
                        ),
                        image = null
                    )
                )

            ).execute().subscribe({}, { Timber.d(it) })
        )
    }

    /**
     * super.attachView runs first so that view is set before showMessage and before the
     * subscription delivers states. showMessage("") clears any earlier message.
     */
    override fun attachView(mvpView: RelayView) {
        super.attachView(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        view.showMessage("")
        observeSwitchState()
    }

    /**
     * Does file I/O on the calling thread and passes the copied files, not the live database, to
     * the view.
     */
    fun showDatabaseFiles() {
        val files = mutableListOf<File>()

        val sqlitePath = context.getDatabasePath("ss_three_database")
        val databaseSharedFile = File(sqlitePath.absolutePath + "-shm")
        val databaseWalFile = File(sqlitePath.absolutePath + "-wal")

        val cacheDir = context.cacheDir.absolutePath
        val dbOut = File("$cacheDir/journals/journal.sqlite")
        val dbOutShared = File("$cacheDir/journals/journal.sqlite-shm")
        val dbOutWal = File("$cacheDir/journals/journal.sqlite-wal")

        // This copy is not wrapped, so a missing database makes copyTo throw and the view gets
        // nothing. Overwrite is true, so each export replaces the previous one.
        files.add(sqlitePath.copyTo(dbOut, true))
        // The -shm and -wal files may not exist, and failures here are swallowed. For example,
        // with no -wal file the view receives two files.
        runCatching {
            files.add(databaseSharedFile.copyTo(dbOutShared, true))
        }
        runCatching {
            files.add(databaseWalFile.copyTo(dbOutWal, true))
        }

        // toList hands the view a read-only snapshot of the collected copies.
        view.showFiles(files.toList())
    }

    /**
     * Sends a RemoveSeat action for macAddress, which is used for both SeatIdentifier fields;
     * errors are only logged.
     */
    fun sendConnectCommand(macAddress: String) {
        disposables.plusAssign(
            sendCommandCompletabler.withCommand(
                AppAction.RemoveSeat(
                    timestamp = clock.instant(),
                    uuid = UUID.randomUUID(),
                    seatIdentifier = SeatIdentifier(macAddress, macAddress)
                )
            ).execute().subscribe({}, { Timber.d(it) })
        )
    }


    /**
     * Sends a BluetoothStartScan action that carries only the timestamp and a random UUID; errors
     * are only logged.
     */
    fun sendResetCommand() {
        disposables.plusAssign(
            sendCommandCompletabler.withCommand(
                AppAction.BluetoothStartScan(
                    timestamp = clock.instant(),
                    uuid = UUID.randomUUID()
                )
            ).execute().subscribe({}, { Timber.d(it) })
        )
    }
}

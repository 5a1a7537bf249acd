/*
 * Presenter for the home screen. It builds RxJava subscriptions over the Bluetooth service
 * delegate's StateView responses and reduces each response to a small value: a connection triple,
 * a temperature level or a take-break flag. It reacts only when that value changes. The selected
 * tab decides whether the connection stream and the feedback prompt are observed, and leaving the
 * home tab disposes them. It also handles incoming intents, finds connected sensors that have a
 * firmware update, and runs the daily-check and feedback flows. Commands it sends carry the
 * injected clock's instant and a generated UUID.
 */
package alerts

import android.content.Intent

import app.action.ActivationState
import app.action.AppAction
import app.action.ClipIdentifier
import app.action.DeviceKey
import app.action.SeatIdentifier
import app.alert.AlertCode
import app.base.BasePresenter
import app.bluetooth2.ConnectedSensorDevices
import app.car3.CarSeatAdjustFlagUseCase
import app.car3.DailyCheckNeverShowAgainUseCase
import app.car3.DailyCheckNowUseCase
import app.car3.DailyCheckShouldShowUseCase
import app.di.bluetooth.ConnectedDeviceIdsSource
import app.di.factories.DeviceProductValidator
import app.di.singleton.UuidGenerator
import app.disclaimer.DisclaimerConfirmedState
import io.reactivex.rxkotlin.plusAssign
import app.extensions.requireIntentString
import app.factory.domain.DialogDismissedLogger
import app.factory.domain.DialogOpenedLogger
import app.factory.domain.FeedbackPromptDelay
import app.factory.domain.FeedbackSubmittedLogger
import app.firmware2.FirmwareChecker
import app.firmware2.FirmwareLookupTask
import app.notification2.QuasaNorParser
import app.obd2.ScanObdDevices
import app.reviewpopup.ReviewPopupClosed
import app.reviewpopup.ReviewPopupConfirmed
import app.sync.BluetoothCommandSender
import app.tracking.TrackingDispatcher
import app.usecase2.CancelForgottenKidNotificationUseCase
import bluetooth.BluetoothDelegate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.devicestate.AlarmView
import app.devicestate.ConnectableState
import app.devicestate.ConnectionStateHolder
import app.devicestate.StateView
import app.devicestate.TemperatureLevel
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.Pair
import kotlin.Triple
import kotlin.to
import feedback.FeedbackClosed
import feedback.FeedbackSent as FeedbackSubmitted
import io.reactivex.disposables.Disposable
import java.time.Clock
import java.time.Duration
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber
import app.startup.DashboardAnalytics
import app.startup.ShutdownBannerRepository
import com.pelrano.sensorsafe.injection.qualifier.ShowFeaturedTab

/**
 * Built by injection. showLoadingOnAttach carries the ShowFeaturedTab qualifier, and its only use
 * here is to decide whether attachView calls view.showLoading.
 */
class HomePresenter @Inject constructor(
    private val waitOnOpenFeedbackObservable: FeedbackPromptDelay,
    private val feedbackDialogOpenedInteractor: DialogOpenedLogger,
    private val feedbackDialogDismissedInteractor: DialogDismissedLogger,
    private val feedbackRatingSubmittedInteractor: FeedbackSubmittedLogger,
    private val tracker: TrackingDispatcher,
    private val getCarSeatAdjustInteractor: CarSeatAdjustFlagUseCase,
    private val getCarSeatDailyCheckSingler: DailyCheckShouldShowUseCase,
    private val setCarSeatDailyCheckCompletabler: DailyCheckNowUseCase,
    private val dismissFamilyForgottenKidNotificationCompletabler: CancelForgottenKidNotificationUseCase,
    private val homeDialogFactory: AlertDialogs,
    private val setDailyCheckNeverShowAgainCompletabler: DailyCheckNeverShowAgainUseCase,
    private val getLatestFirmwareSingler: FirmwareLookupTask,
    private val getConnectedDevicesObservabler: ConnectedSensorDevices,
    private val getDisclaimerStatusSingler: DisclaimerConfirmedState,
    private val scanBluetoothFlowabler: ScanObdDevices,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val sendCommandCompletabler: BluetoothCommandSender,
    private val uuidGenerator: UuidGenerator,
    private val clock: Clock,
    private val getCarDescriptionsSingler: ConnectedDeviceIdsSource,
    private val obdsUnifyCarDescriptionsCompletabler: BluetoothDelegate,
    @ShowFeaturedTab private val showLoadingOnAttach: Boolean,
    private val firebaseTracking: DashboardAnalytics,
    private val validateRegisteredDevicesAssetsCompletabler: DeviceProductValidator,
    private val fetchShutDownBannerSingler: ShutdownBannerRepository
) : BasePresenter<HomeView>() {
    // Guards showFeedbackDialog so the feedback prompt opens once. critical and rating set it back
    // to false, and only then can a later open-feedback emission show the prompt again.
    private var feedbackDialogShown = false
    // Set by showIntro after view.showEmptyState. rateUs and ratingAccepted clear it, so the intro
    // cannot be shown twice in a row without one of those calls in between.
    private var introShown = false
    // Kept outside disposables so observeBluetoothState can replace it, and so tab changes and
    // resets can cancel it without touching the other subscriptions.
    private var connectionSubscription: Disposable? = null
    // Kept outside disposables for the same reason: subscribeOpenFeedback replaces it, and tab
    // changes or resets cancel it on their own.
    private var openFeedbackSubscription: Disposable? = null
    // While true, renderState calls view.showSync whatever the activation state is. The two
    // heating-state callbacks set it, and resetToDefault and resetToDisabled clear it.
    private var forceHome: Boolean = false
    // Written together with device by onSensorFirmware. openFirmwareUpdate does something only
    // when both are non-null.
    private var firmware: Firmware? = null
    private var device: SensorDevice? = null
    // Last selected tab. It is null until attachView selects HOME, so the first setPosition call
    // always runs its branch. clear does not reset it.
    private var position: HomeTab? = null

    // The wrapped value is private and never read in this presenter. setPosition compares the enum
    // constants themselves.
    enum class HomeTab(private val value: Int) {
        HOME(1),
        MANUALS(2),
        SETTINGS(3),
        FEATURED(4)
    }

    // super.attachView runs first, and the delegate lifecycle is registered before any
    // subscription to its responses. setPosition(HOME) comes last and starts the connection and
    // feedback streams. If position is still HOME from an earlier attach, setPosition does nothing
    // and those streams are not restarted.
    override fun attachView(view: HomeView) {
        super.attachView(view)

        bluetoothServiceDelegate.registerLifecycle()

        // One-shot check. onDisclaimerStatus opens the help screen only when the disclaimer has
        // not been confirmed.
        disposables += getDisclaimerStatusSingler
            .setup()
            .execute()
            .doOnSuccess(this::onDisclaimerStatus)
            .subscribe()

        subscribeConnectedDevices()

        subscribeTemperatureMode()

        subscribeHeatingState()

        validateAssets()

        subscribeShutDownBanner()

        if (showLoadingOnAttach) {
            view.showLoading()
        }

        firebaseTracking.logDashboardOpenAfterUpdate()

        setPosition(HomePresenter.HomeTab.HOME)
    }

    // disposables is disposed, not cleared. A disposed CompositeDisposable disposes anything added
    // to it later straight away. The two separately held subscriptions are disposed by hand
    // because they are not in the composite.
    override fun clear() {
        disposables.dispose()
        connectionSubscription?.dispose()
        openFeedbackSubscription?.dispose()
        super.clear()
    }

    // Tracks the confirmed review popup and opens settings. Clearing introShown lets showIntro run
    // again after a later rating of 3.
    fun rateUs() {
        tracker.dispatch(ReviewPopupConfirmed())

        introShown = false

        view.showSettings()
    }

    // Tracks the closed review popup and clears introShown without changing the screen.
    fun ratingAccepted() {
        tracker.dispatch(ReviewPopupClosed())

        introShown = false
    }

    // Handles the feedback prompt being closed without a rating. It resets the guard, logs the
    // dismissal and tracks FeedbackClosed.
    fun critical() {
        feedbackDialogShown = false

        feedbackDialogDismissedInteractor.execute {}

        tracker.dispatch(FeedbackClosed())
    }

    // Only a rating of exactly 3 calls showIntro. For example, 2 or 4 only logs the submission and
    // tracks FeedbackSubmitted with the rating and comment.
    fun rating(rating: Int, comment: String) {
        feedbackDialogShown = false

        if (rating == 3) {
            showIntro()
        }

        feedbackRatingSubmittedInteractor.execute {}

        tracker.dispatch(FeedbackSubmitted(rating, comment))
    }

    // Restarts the feedback prompt and the connection stream together. The old
    // connectionSubscription is disposed first so that two renderState pipelines never run at
    // once.
    private fun observeBluetoothState() {
        subscribeOpenFeedback()

        connectionSubscription?.dispose()
        connectionSubscription = bluetoothServiceDelegate.responses
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::mapToDeviceState)
            .distinctUntilChanged()
            .subscribe(::renderState)
    }

    // The checks run in order. forceHome overrides everything, activation state comes before
    // unconnectable devices, and those come before the connection flag. For example, (true,
    // INACTIVE, true) shows progress rather than sync, and (false, INACTIVE, false) falls through
    // to alerts.
    private fun renderState(
        connectedState: Triple<Boolean, ActivationState, Boolean>
    ) {
        val (isConnected, activationState, hasUnconnectable) = connectedState

        if (forceHome) {
            view.showSync()
        } else {
            when {
                activationState == ActivationState.ACTIVE ->
                    view.showPairing()
                activationState == ActivationState.DISABLED ->
                    view.showTemperature()
                hasUnconnectable ->
                    view.showProgress()
                isConnected ->
                    view.showSync()
                else ->
                    view.showAlerts()
            }
        }
    }

    // isConnected is true as soon as the registeredDevices list is non-empty. hasUnconnectable
    // counts only devices that are ConnectionStateHolder instances, are currently not connected
    // and are marked NOT_CONNECTABLE.
    private fun mapToDeviceState(
        state: StateView
    ): Triple<Boolean, ActivationState, Boolean> {
        val isConnected = state.registeredDevices.isNotEmpty()
        val activationState =
            when (state.zensaBexAlarm) {
                is AlarmView.ZensaBexAlarmView -> ActivationState.ACTIVE
                is AlarmView.DisabledZensaBexView -> ActivationState.DISABLED
                // The when is an expression, so it must be exhaustive. The two AlarmView subtypes
                // plus null cover every value, and a missing alarm maps to INACTIVE.
                null -> ActivationState.INACTIVE
            }
        val hasUnconnectable = state.registeredDevices.any { device ->
            device is ConnectionStateHolder &&
                !device.connectionState.isConnected &&
                device.connectable == ConnectableState.NOT_CONNECTABLE
        }

        return Triple(isConnected, activationState, hasUnconnectable)
    }

    // Sends a temporary-disable command for the given duration through the delegate, stamped with
    // the clock's current instant and a UUID from uuidGenerator.
    fun logDuration(duration: Duration) {
        bluetoothServiceDelegate.sendCommand(
            AppAction.TemporarilyDisableZensaBexCommand(
                timestamp = clock.instant(),
                uuid = uuidGenerator.generate(),
                duration = duration
            )
        )
    }

    private fun onDisclaimerStatus(disclaimerConfirmed: Boolean) {
        if (!disclaimerConfirmed) {
            view.showHelp()
        }
    }

    // The fetch runs on attach and its result is not read here. The subscription sits in
    // disposables so clear cancels it.
    private fun subscribeShutDownBanner() {
        disposables += fetchShutDownBannerSingler.execute()
            .subscribe()
    }

    // distinctUntilChanged means a temperature dialog or message is shown once per change of
    // level, not on every response. For example, HOT, HOT, COLD gives two reactions.
    private fun subscribeTemperatureMode() {
        disposables += bluetoothServiceDelegate.responses
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::mapTemperatureMode)
            .distinctUntilChanged()
            .subscribe(::onTemperatureMode)
    }

    // A missing critical alarm, temperature or level falls back to COMFORT, so the comfort
    // messages are shown when no alarm is active.
    private fun mapTemperatureMode(
        state: StateView
    ): TemperatureLevel {
        return state.criticalTemperatureAlarm
            ?.temperature
            ?.temperatureLevel
            ?: TemperatureLevel.COMFORT
    }

    private fun onTemperatureMode(
        level: TemperatureLevel
    ) {
        // COLD and HOT open dialogs whose callbacks postpone the critical-temperature dialog.
        // COMFORT only shows the two temperature tag messages.
        when (level) {
            TemperatureLevel.COLD -> showColdDialog()
            TemperatureLevel.HOT -> showHotDialog()
            TemperatureLevel.COMFORT -> showComfortDialog()
        }
    }

    // Maps each response to whether a take-break alarm exists, and reacts only when that changes.
    private fun subscribeHeatingState() {
        disposables += bluetoothServiceDelegate.responses
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::hasBanner)
            .distinctUntilChanged()
            .subscribe(::onHeatingState)
    }

    private fun hasBanner(
        state: StateView
    ): Boolean {
        return state.takeBreakAlarm != null
    }

    // true opens the take-break dialog and false shows the takeBreakTag message. Because the
    // upstream is distinct, the two branches alternate.
    private fun onHeatingState(
        isHeating: Boolean
    ) {
        if (isHeating) {
            showBluetoothPrompt()
        } else if (!isHeating) {
            showDefaultDialog()
        }
    }

    // This subscription is not added to disposables. It is replaced on each call and disposed on
    // tab changes, resets and clear.
    private fun subscribeOpenFeedback() {
        openFeedbackSubscription?.dispose()
        openFeedbackSubscription =
            waitOnOpenFeedbackObservable
                .execute()
                .subscribe(::onOpenFeedback)
    }

    private fun onOpenFeedback(openFeedback: Boolean) {

        if (openFeedback) {
            showFeedbackDialog()
        }
    }

    // switchMap drops an in-flight scan when the connected-device list emits again. firstElement
    // ends the chain after the first sensor with an available update, so device and firmware are
    // set at most once per attach. If nothing ever qualifies, onSensorFirmware never runs.
    private fun subscribeConnectedDevices() {
        val completable = getConnectedDevicesObservabler
            .self()
            .execute()
            .switchMap(this::mapConnectedDevices)
            .firstElement()
            .doOnSuccess(this::onSensorFirmware)
            .subscribe()

        disposables += completable
    }

    // An empty device list returns Observable.empty(), so no scan starts. Otherwise each scanned
    // OBD device must match a registered MAC address. It then gets its latest firmware, passes
    // only if FirmwareChecker reports an update, and is paired back with its registered
    // SensorDevice.
    private fun mapConnectedDevices(
        connectedDevices: List<SensorDevice>
    ): ObservableSource<Pair<SensorDevice?, Firmware>> {
        return if (connectedDevices.isEmpty()) {
            Observable.empty()
        } else {
            scanBluetoothFlowabler
                .setTimeout()
                .execute()
                .toObservable()
                .filter { obdDevice ->
                    isDeviceConnected(
                        connectedDevices,
                        obdDevice
                    )
                }
                .flatMapSingle(this::fetchFirmware)
                .filter(this::isFirmwareSupported)
                .map { pair ->
                    pairConnectedDevice(
                        connectedDevices,
                        pair
                    )
                }
        }
    }

    // Matching uses the MAC address only.
    private fun isDeviceConnected(
        connectedDevices: List<SensorDevice>,
        obdDevice: ScannedObdDevice
    ) = connectedDevices.any { connectedDevice ->
        connectedDevice.macAddress == obdDevice.macAddress
    }

    // Looks up the latest firmware for one scanned device and keeps that device paired with the
    // result, so later steps know which device the firmware belongs to.
    private fun fetchFirmware(
        obdDevice: ScannedObdDevice
    ): SingleSource<Pair<ScannedObdDevice, Firmware>> {
        return getLatestFirmwareSingler
            .setSensorDevice(obdDevice)
            .execute()
            .map { firmware ->
                pairWithFirmware(
                    obdDevice,
                    firmware
                )
            }
    }

    // Used as a filter, so firmware with no update available is dropped before pairing.
    private fun isFirmwareSupported(
        pair: Pair<ScannedObdDevice, Firmware>
    ): Boolean {
        val (device, firmware) = pair

        return FirmwareChecker.isUpdateAvailable(device, firmware)
    }

    private fun pairWithFirmware(
        device: ScannedObdDevice,
        firmware: Firmware
    ): Pair<ScannedObdDevice, Firmware> {
        return device to firmware
    }

    // isDeviceConnected already matched this MAC address against the same list, so firstOrNull
    // finds a device. The nullable type comes only from firstOrNull.
    private fun pairConnectedDevice(
        connectedDevices: List<SensorDevice>,
        pair: Pair<ScannedObdDevice, Firmware>
    ): Pair<SensorDevice?, Firmware> {
        val device = connectedDevices.firstOrNull {
            it.macAddress == pair.first.macAddress
        }

        return device to pair.second
    }

    // Stores the pair for openFirmwareUpdate and hides the view's banner.
    private fun onSensorFirmware(pair: Pair<SensorDevice?, Firmware>) {
        val (sensorDevice, sensorFirmware) = pair
        device = sensorDevice
        firmware = sensorFirmware

        view.hideBanner()
    }

    // Copies the fields into locals so both can be smart-cast to non-null before the view is
    // called.
    fun openFirmwareUpdate() {
        val sensorFirmware = firmware
        val _device = device
        if (sensorFirmware != null && _device != null) {
            view.showFirmwareUpdate(
                device = _device,
                firmware = sensorFirmware
            )
        }
    }

    // When the unbuckled dialog is dismissed, its callback sends
    // NotifyClipUnbuckledDialogDismissedCommand for the given key. It goes through the command
    // sender rather than the delegate's sendCommand, and that subscription is not kept in
    // disposables.
    private fun showDialog(
        deviceKey: DeviceKey
    ) {
        view.showDialog(
            homeDialogFactory.unbuckledDialog {
                val command = AppAction.NotifyClipUnbuckledDialogDismissedCommand(
                    timestamp = clock.instant(),
                    uuid = uuidGenerator.generate(),
                    clipIdentifier = deviceKey
                )

                sendCommandCompletabler
                    .withCommand(command)
                    .execute()
                    .subscribe()
            }
        )
    }

    // Logs the opening and calls view.showBattery only while the guard is false. It then sets the
    // guard, so repeated true emissions show the prompt once.
    private fun showFeedbackDialog() {
        if (!feedbackDialogShown) {
            feedbackDialogOpenedInteractor.execute {}

            view.showBattery()

            feedbackDialogShown = true
        }
    }

    private fun showIntro() {
        if (!introShown) {
            view.showEmptyState()

            introShown = true
        }
    }

    // The hot and cold dialogs share a callback that postpones the critical-temperature dialog
    // through the delegate.
    private fun showHotDialog() {
        view.showDialog(homeDialogFactory.hotChildDialog { sendSessionEnded() })
    }

    private fun showColdDialog() {
        view.showDialog(homeDialogFactory.coldChildDialog { sendSessionEnded() })
    }

    private fun showDefaultDialog() {
        view.showMessage(homeDialogFactory.takeBreakTag)
    }

    // Shows both the high and the low temperature tag messages, one after the other.
    private fun showComfortDialog() {
        view.showMessage(homeDialogFactory.highTemperatureTag)
        view.showMessage(homeDialogFactory.lowTemperatureTag)
    }

    // The take-break dialog's callback postpones the take-break dialog through the delegate.
    private fun showBluetoothPrompt() {
        view.showDialog(
            homeDialogFactory.takeBreakDialog {
                sendSessionStarted()
            }
        )
    }

    private fun sendSessionStarted() {
        bluetoothServiceDelegate.sendCommand(
            AppAction.PostponeTakeBreakDialogCommand(
                timestamp = clock.instant(),
                uuid = uuidGenerator.generate()
            )
        )
    }

    private fun sendSessionEnded() {
        bluetoothServiceDelegate.sendCommand(
            AppAction.PostponeCriticalTemperatureDialogCommand(
                timestamp = clock.instant(),
                uuid = uuidGenerator.generate()
            )
        )
    }

    // Forces the sync screen and restarts the connection stream, so its first emission renders
    // showSync.
    fun onHeatingStateDismissed() {
        forceHome = true
        observeBluetoothState()
    }

    // Does the same as onHeatingStateDismissed.
    fun onHeatingStateCompleted() {
        forceHome = true
        observeBluetoothState()
    }

    // Builds a new completable on each call, so every subscriber records the daily check
    // separately.
    private fun createDailyCheckCompletable(): Completable {
        return setCarSeatDailyCheckCompletabler
            .configure()
            .execute()
    }

    // Reads the car-seat adjust flag. If it is true, the daily check is recorded at once and the
    // no-internet screen is shown. If it is false, subscribeDailyCheck asks whether the welcome
    // screen should appear.
    fun subscribeConfirmDailyCheck() {
        getCarSeatAdjustInteractor.execute {
            when (it) {
                true -> {
                    disposables += createDailyCheckCompletable()
                        .subscribe()
                    view.showNoInternet()
                }
                false -> subscribeDailyCheck()
            }
        }
    }

    // With neverShowAgain, andThen saves that flag first and records the daily check only after
    // the save completes. If the save fails, the daily check is not recorded.
    fun confirmDailyCheck(
        neverShowAgain: Boolean
    ) {
        disposables += when (neverShowAgain) {
            true -> setDailyCheckNeverShowAgainCompletabler
                .configure()
                .execute()
                .andThen(createDailyCheckCompletable())
                .subscribe()
            false -> createDailyCheckCompletable()
                .subscribe()
        }
    }

    // Shows the welcome screen only when the use case emits true.
    private fun subscribeDailyCheck() {
        disposables += getCarSeatDailyCheckSingler
            .configure()
            .execute()
            .subscribe { show ->
                if (show) {
                    view.showWelcome()
                }
            }
    }

    // Stops the connection and feedback streams and shows pairing. position is left unchanged, so
    // selecting HOME again will not restart the streams.
    fun resetToDefault() {
        forceHome = false

        openFeedbackSubscription?.dispose()
        connectionSubscription?.dispose()

        view.showPairing()
    }

    // Works like resetToDefault but shows the temperature screen.
    fun resetToDisabled() {
        forceHome = false

        openFeedbackSubscription?.dispose()
        connectionSubscription?.dispose()

        view.showTemperature()
    }

    // A null intent or an unlisted action is ignored. The three forgotten-kid actions dismiss the
    // family notification before showing the data parsed from the intent.
    fun handleIntent(intent: Intent?) {
        if (intent == null) return

        when (intent.action) {
            "com.pelrano.sensorsafe.family_show_warning",
            "forgotten_kid_category_without_location_identifier" -> {
                dismissFamilyNotification()

                view.showQuasaNor(
                    data = QuasaNorParser.parseQuasaNor(intent)
                )
            }

            "com.pelrano.sensorsafe.family_hide_warning" -> {
                // The alert code's enum name is passed as the message.
                view.showMessage(AlertCode.FORGOTTEN_KID_FAMILY_NOTIFIED.name)
            }

            "forgotten_kid_category_with_location_identifier" -> {
                dismissFamilyNotification()

                view.showQuasaNor(
                    data = QuasaNorParser.parseQuasaNor(intent)
                )
            }

            "com.pelrano.sensorsafe.CHOOSE_CAR_DESCRIPTION" -> {
                loadCarDescriptions()
            }

            "com.pelrano.sensorsafe.SHOW_DIALOG_SS3_CLIP_UNBUCKLED" ->
                showDialog(
                    DeviceKey.Ss3SeatKey(
                        SeatIdentifier(
                            intent.requireIntentString("device_identifier"),
                            ""
                        )
                    )
                )

            "com.pelrano.sensorsafe.SHOW_DIALOG_SS2_CLIP_UNBUCKLED" ->
                showDialog(
                    DeviceKey.Ss2ClipKey(
                        ClipIdentifier(
                            intent.requireIntentString("device_identifier")
                        )
                    )
                )
        }
    }

    // Dismisses the forgotten-kid notification. Its subscription goes into disposables so clear
    // cancels it.
    private fun dismissFamilyNotification() {
        disposables += dismissFamilyForgottenKidNotificationCompletabler
            .self()
            .execute()
            .subscribe()
    }

    // Loads the car descriptions and passes them to view.showMembers. Errors are only logged.
    fun loadCarDescriptions() {
        disposables += getCarDescriptionsSingler
            .execute()
            .subscribe(
                ::onCarDescriptionsLoaded, ::logCarDescriptionError
            )
    }

    private fun onCarDescriptionsLoaded(
        carDescriptions: List<String>
    ) {
        view.showMembers(carDescriptions)
    }

    private fun logCarDescriptionError(
        throwable: Throwable
    ) {
        Timber.e(throwable)
    }

    // The same instant stamps the delegate command, and UUID.randomUUID is used here instead of
    // uuidGenerator. The BluetoothDelegate call is not kept in disposables. Its errors are logged
    // through doOnError.
    fun familySelected(
        carDescription: String
    ) {
        val occurredOn = clock.instant()

        bluetoothServiceDelegate.sendCommand(
            AppAction.UnifyAllSeatCarDescriptions(
                timestamp = occurredOn,
                uuid = UUID.randomUUID(),
                carDescription = carDescription
            )
        )

        obdsUnifyCarDescriptionsCompletabler
            .setCarDescription(
                carDescription = carDescription
            ).execute()
            .doOnError(::logSubmitError)
            .subscribe()
    }

    private fun logSubmitError(
        throwable: Throwable
    ) {
        Timber.e(throwable)
    }

    // Held in disposables so that clear cancels a wait that has not yet seen an idle state.
    fun checkAppUpdate(
        appUpdateInfo: AppUpdateInfo
    ) {
        // Waits for the first idle state and then starts the update once. take(1) limits the stream
        // to a single emission, and the state argument to startUpdate is unused.
        disposables += bluetoothServiceDelegate.responses
            .filter(::isUpdateReady)
            .take(1)
            .subscribe { startUpdate(appUpdateInfo, it) }
    }

    private fun startUpdate(
        appUpdateInfo: AppUpdateInfo,
        state: StateView
    ) {
        view.startUpdate(appUpdateInfo)
    }

    // An update may start only while the state reports idle.
    private fun isUpdateReady(
        state: StateView
    ): Boolean {
        return state.isIdle
    }

    // Validation runs on attach. Success has no action, and errors are only logged.
    private fun validateAssets() {
        disposables += validateRegisteredDevicesAssetsCompletabler
            .execute()
            .subscribe(::onValidated, ::logValidationError)
    }

    private fun logValidationError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun onValidated() {

    }

    // Always returns true. Selecting the current tab again does nothing, so HOME followed by HOME
    // keeps the existing connection subscription.
    fun setPosition(newPosition: HomeTab): Boolean {
        if (newPosition != position) {
            position = newPosition
            when (newPosition) {
                HomeTab.HOME -> observeBluetoothState()
                HomeTab.MANUALS -> showManuals()
                HomeTab.SETTINGS -> showSettings()
                HomeTab.FEATURED -> showFeatured()
            }
        }

        return true
    }

    // Stops both streams before showing the devices screen.
    private fun showManuals() {
        openFeedbackSubscription?.dispose()
        connectionSubscription?.dispose()

        view.showDevices()
    }

    // Stops both streams before showing the empty screen.
    private fun showSettings() {
        openFeedbackSubscription?.dispose()
        connectionSubscription?.dispose()

        view.showEmpty()
    }

    // Only the connection stream is disposed here. The feedback subscription keeps running, so the
    // feedback prompt can still appear while this tab is shown.
    private fun showFeatured() {
        connectionSubscription?.dispose()

        view.showRetry()
    }
}

/*
 * Runs the settings screen: attaching a view records the screen visit, registers the Bluetooth
 * lifecycle, starts the account, adjustment-guide and device-status streams, and shows the stored
 * temperature unit. Click handlers either forward straight to a SettingsView call or build an Rx
 * chain whose outcome becomes view calls. Every subscription started here is added to the
 * disposables container inherited from BasePresenter. Logout and account deletion both end in
 * navigateToLogin. Account load errors are dropped silently, while other failures are logged with
 * Timber.
 */
package app.settings

import action.ActionId
import app.action.AppAction
import app.base.BasePresenter
import app.device.CountryCodes
import app.device.TemperatureUnit
import app.devicestate.SS2DongleView
import app.di.core2.OnboardingStateSaver
import app.di.core2.RequiredAdjustmentLoader
import app.di.singleton.UuidGenerator
import app.extensions.toUiSensitivity
import app.factory.core.TemperatureUnitSettings
import app.tracking.TrackingDispatcher
import account4.DataCleanupUseCase
import account4.DeviceRepository
import account4.GetAccountUseCase
import account4.LogoutUseCase
import io.reactivex.Completable
import com.pelrano.sensorsafe.data.model.db.Seat
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import manual2.ManualScene
import timber.log.Timber
import java.time.Clock
import java.time.Instant
import java.util.UUID
import javax.inject.Inject

class SettingsPresenter @Inject constructor(
    private val getAccountFlowabler: DeviceRepository,
    private val getLocalAccountSingler: GetAccountUseCase,
    private val logoutCompletabler: LogoutUseCase,
    private val tracker: TrackingDispatcher,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val setOnboardingStateInteractor: OnboardingStateSaver,
    private val userRequiredAdjustmentGuideSingler: RequiredAdjustmentLoader,
    private val uuidGenerator: UuidGenerator,
    private val temperatureUnitStore: TemperatureUnitSettings,
    private val clock: Clock,
    private val deleteUserAccountCompletabler: DataCleanupUseCase
) : BasePresenter<SettingsView>() {
    private var subscription: Disposable? = null

    /**
     * Fetches the view from the base class's value on every access instead of caching it.
     */
    private val mvpView: SettingsView get() = value

    override fun attachView(mvpView: SettingsView) {
        super.attachView(mvpView)
        tracker.dispatch(ManualScene("settings"))

        bluetoothServiceDelegate.registerLifecycle()
        loadAccount()
        observeAdjustmentGuide()
        observeBluetoothStatus()
        // Read synchronously from the store, so the view starts with the saved unit; later changes
        // arrive through onTemperatureUnitChanged.
        this.mvpView.setTemperatureUnit(temperatureUnitStore.temperatureUnit)
    }

    /**
     * The onboarding state use case is disposed on every clear, not just after logout.
     */
    override fun clear() {
        subscription?.dispose()
        setOnboardingStateInteractor.dispose()
        super.clear()
    }

    fun onPrivacyPolicyClicked() {
        tracker.dispatch(ActionId("link privacy policy"))
        mvpView.openPrivacyPolicy()
    }

    fun onRegisterProductLinkClicked() {
        tracker.dispatch(ActionId("link register product"))
        // Fetches the account again through the local-account use case, separately from
        // loadAccount, and uses it only to show its country code; a failure is logged and the view
        // is left as it was.
        disposables.plusAssign(getLocalAccountSingler.execute().subscribe({ account ->
            onLocalAccountLoaded(account)
        }, { e -> logError(e) }))
    }

    /**
     * Stamps the spoken-notification toggle with Instant.now() and UUID.randomUUID() directly, not
     * with the injected clock and uuidGenerator that performLogout uses.
     */
    fun sendBooleanCommand(isOn: Boolean) {
        bluetoothServiceDelegate.sendCommand(
            AppAction.SetSpokenNotificationEnabled(
                Instant.now(),
                UUID.randomUUID(),
                isOn
            )
        )
    }

    fun onTemperatureUnitChanged(temperatureUnit: TemperatureUnit) {
        // Saves the unit before updating the view, so the stored and displayed values agree once
        // this returns.
        temperatureUnitStore.setTemperatureUnit(temperatureUnit)
        mvpView.setTemperatureUnit(temperatureUnit)
    }

    fun onTermsClicked() {
        tracker.dispatch(ActionId("link terms and conditions"))
        mvpView.openTermsAndConditions()
    }

    fun onLogoutClicked() {
        // In the block given to execute, Completable.fromAction defers performLogout until
        // subscription, and andThen starts the logout use case only after the Bluetooth command
        // was sent without throwing. If performLogout throws, the use case never runs and the
        // error is only logged; on completion the view navigates to login.
        setOnboardingStateInteractor.setPendingState(0).execute {
            val logoutCommandRx = Completable.fromAction { performLogout() }
            disposables.plusAssign(
                logoutCommandRx.andThen(logoutCompletabler.execute()).subscribe({ onLogoutComplete() }, { e -> logError(e) })
            )
        }
    }

    /**
     * This and the following navigation handlers only forward to the view and, unlike the privacy
     * and terms links, dispatch no tracking action.
     */
    fun onPairingClicked() {
        mvpView.openPairingScreen()
    }

    fun onSensorDeviceClicked(sensorDevice: SensorDevice) {
        mvpView.openSensorDevice(sensorDevice)
    }

    fun onHelpClicked() {
        mvpView.openHelp()
    }

    fun onSeatSettingsClicked() {
        mvpView.openSeatSettings()
    }

    fun onUserGuideClicked() {
        mvpView.openUserGuide()
    }

    fun onAddProductClicked() {
        mvpView.openRegisterProduct()
    }

    fun onRefreshRequested() {
        mvpView.refreshView()
    }

    /**
     * Each account the repository stream emits refreshes the view; an error ends the subscription
     * with no view change, because ignoreError does nothing.
     */
    fun loadAccount() {
        disposables.plusAssign(
            getAccountFlowabler.init().execute()
                .subscribe(
                    { account ->
                        onAccountLoaded(account)
                    },
                    { err ->
                        ignoreError(err)
                    }
                )
        )
    }

    private fun onAccountLoaded(account: Account) {
        mvpView.showAccount(account)
        mvpView.setCountryCode(account.countryCode)
        checkCountrySupported(account.countryCode)
    }

    private fun ignoreError(it: Throwable) {
        // errors while loading the account are ignored
    }

    /**
     * Maps each response to an (environment, hasDongle) pair, where hasDongle is true if any
     * registered device is an SS2DongleView. distinctUntilChanged compares pairs by equality, so
     * two responses with the same environment and a dongle present give one update, delivered on
     * the main thread.
     */
    private fun observeBluetoothStatus() {
        disposables.plusAssign(
            bluetoothServiceDelegate.responses
                .map { response ->
                    response.environment to response.registeredDevices.any { it is SS2DongleView }
                }
                .distinctUntilChanged()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { (environment, hasDongle) ->
                    mvpView.setNotificationsEnabled(hasDongle)
                    mvpView.setNotificationSensitivity(environment.notificationSensitivity.toUiSensitivity())
                    // The calibration flag comes from the environment's spokenNotificationsEnabled
                    // value, not from the dongle check.
                    mvpView.setCalibrationRequired(environment.spokenNotificationsEnabled)
                }
        )
    }

    private fun onLocalAccountLoaded(account: Account) {
        mvpView.showCountry(account.countryCode)
    }

    /**
     * Supported means the code appears in CountryCodes.countryCodes; a code not in it sets false.
     */
    private fun checkCountrySupported(countryCode: String) {
        mvpView.setCountrySupported(CountryCodes.countryCodes.contains(countryCode))
    }

    private fun observeAdjustmentGuide() {
        disposables.plusAssign(
            userRequiredAdjustmentGuideSingler.withParams()
                .execute()
                .subscribe(
                    { result ->
                        onGuideStateChanged(result)
                    },
                    { e -> logError(e) })
        )
    }

    private fun onGuideStateChanged(state: RequiredAdjustmentLoader.AdjustmentResult) {
        // Only the Web result shows the guide; every other result leaves the view untouched.
        if (state is RequiredAdjustmentLoader.AdjustmentResult.Web) {
            mvpView.showAdjustmentGuide()
        }
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    private fun performLogout() {
        // Stamps the logout command with the injected clock and uuidGenerator; runs when the
        // Completable in onLogoutClicked is subscribed.
        bluetoothServiceDelegate.sendCommand(AppAction.LogoutUserCommand(clock.instant(), uuidGenerator.generate()))
    }

    private fun onLogoutComplete() {
        mvpView.navigateToLogin()
    }

    fun onDeleteAccountClicked() {
        disposables.plusAssign(
            deleteUserAccountCompletabler.execute()
                .subscribe(
                    { onDeleteAccountSuccess() },
                    { throwable -> onDeleteAccountError(throwable) }
                )
        )
    }

    private fun onDeleteAccountSuccess() {
        mvpView.navigateToLogin()
    }

    private fun onDeleteAccountError(throwable: Throwable) {
        Timber.e(throwable)
        // The error is logged in both branches; UserNotLoggedInException is handled as already
        // signed out by clearing local data and going to login, while any other error shows the
        // generic error.
        when (throwable) {
            is UserNotLoggedInException -> {
                mvpView.clearLocalData()
                mvpView.navigateToLogin()
            }
            else -> mvpView.showError()
        }
    }

    fun onSeatSelected(seat: Seat) {
        mvpView.openSeatDetails(seat)
    }
}

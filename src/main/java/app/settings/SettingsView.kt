/*
 * Declares the calls SettingsPresenter makes on the settings screen: navigation targets, display
 * of account, country, temperature and device-notification state, and handling of errors and local
 * data. It extends MvpView, the view type the presenter is attached to.
 */
package app.settings

import app.device.TemperatureUnit
import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.db.Seat
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.ui.UiNotificationSensitivity

interface SettingsView : MvpView {
    fun showAccount(account: com.pelrano.sensorsafe.data.model.response.Account)

    fun showCountry(country: String)

    fun openPairingScreen()

    fun openSensorDevice(sensorDevice: SensorDevice)

    fun openTermsAndConditions()

    fun navigateToLogin()

    fun openHelp()

    fun openSeatSettings()

    /**
     * SettingsPresenter passes whether any registered device is an SS2DongleView.
     */
    fun setNotificationsEnabled(hasSeats: Boolean)

    fun openUserGuide()

    fun setCountryCode(countryCode: String)

    /**
     * SettingsPresenter passes the environment's spoken-notification flag here.
     */
    fun setCalibrationRequired(isSpeaking: Boolean)

    fun refreshView()

    fun openPrivacyPolicy()

    fun setTemperatureUnit(temperatureUnit: TemperatureUnit)

    fun setCountrySupported(isSupported: Boolean)

    fun openRegisterProduct()

    fun showAdjustmentGuide()

    /**
     * In SettingsPresenter, called only when account deletion fails because no user is logged in,
     * just before navigateToLogin.
     */
    fun clearLocalData()

    fun openSeatDetails(seat: Seat)

    fun setNotificationSensitivity(sensitivity: UiNotificationSensitivity)

    fun showError()
}

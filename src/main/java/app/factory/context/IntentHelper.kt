/*
 * Builds Intents for other apps and system screens. Each method only creates and returns an Intent
 * and starts nothing, so launching it, and any case where no app can handle it, is up to the
 * caller. The class is an injected singleton that holds a Context. Only notificationSettingsIntent
 * reads that Context; createAppSettingsIntent uses the package name of the Context passed to it.
 */
package app.factory.context

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.speech.RecognizerIntent
import resources.ResourceProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the intents that screens and receivers hand to other apps: maps, voice recognition,
 * sharing a link, and the system settings pages for this app.
 */
@Singleton
class IntentHelper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val context: Context
) {

    /**
     * Opens a maps app with a pin at the given coordinates.
     */
    fun createMapIntent(latitude: Double, longitude: Double): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))

    /**
     * Free-form speech recognition; the recognised phrases come back in
     * RecognizerIntent.EXTRA_RESULTS.
     */
    fun createVoiceRecognitionIntent(): Intent =
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

    /**
     * Lets the user pick an app to send the text, for example a manual's link, to.
     */
    fun createMessageIntent(message: String): Intent =
        Intent.createChooser(
            Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, message),
            null
        )

    /**
     * Opens the system list of battery optimisation exemptions rather than a page for this app, so
     * no package data is attached.
     */
    fun batterySettingsIntent(): Intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)

    /**
     * A plain settings action with no extras; any caller gets the same system Bluetooth page.
     */
    fun bluetoothSettingsIntent(): Intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)

    /**
     * The app notification page is chosen by package, passed as EXTRA_APP_PACKAGE and taken from
     * the injected context's package name.
     */
    fun notificationSettingsIntent(): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

    /**
     * The system's details page for this app, where permissions can be granted.
     */
    fun createAppSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}

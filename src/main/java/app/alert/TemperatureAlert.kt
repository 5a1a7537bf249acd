package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Temperature alert category, titled by the temperature-alert channel string.
 */
object TemperatureAlert : AlertType("temperature", R.string.notification_channel_temperature_alert)

package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Battery alert category, keyed "battery" and titled by the battery channel string.
 */
object BatteryAlert : AlertType("battery", R.string.notification_channel_battery_alert)

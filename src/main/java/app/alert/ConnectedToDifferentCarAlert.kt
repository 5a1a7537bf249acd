package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Different-car alert category that shares its take-break title resource with TakeBreakAlert.
 */
object ConnectedToDifferentCarAlert : AlertType("connected_to_different_car", R.string.notification_channel_take_break)

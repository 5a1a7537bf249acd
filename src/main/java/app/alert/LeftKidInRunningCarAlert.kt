package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Alert category keyed "left_kid_in_running_car", with its matching channel title resource.
 */
object LeftKidInRunningCarAlert : AlertType("left_kid_in_running_car", R.string.notification_channel_left_kid_in_running_car)

package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Take-break alert category. ChooseCarDescriptionAlert and ConnectedToDifferentCarAlert use the
 * same title resource.
 */
object TakeBreakAlert : AlertType("take_break", R.string.notification_channel_take_break)

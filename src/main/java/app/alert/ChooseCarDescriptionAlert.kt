package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Car-description alert category, keyed "choose_car_description", which reuses the take-break
 * title resource.
 */
object ChooseCarDescriptionAlert: AlertType("choose_car_description", R.string.notification_channel_take_break)

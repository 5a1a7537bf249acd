package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Permanent alert category, keyed "permanent", with the permanent-channel title resource.
 */
object PermanentAlert : AlertType("permanent", R.string.notification_channel_permanent)

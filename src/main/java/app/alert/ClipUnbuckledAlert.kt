package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Clip-unbuckled alert category, titled by the unbuckled-channel string resource.
 */
object ClipUnbuckledAlert : AlertType("clip_unbuckled", R.string.notification_channel_unbuckled)

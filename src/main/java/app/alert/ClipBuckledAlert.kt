package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Clip-buckled alert category, titled by its own buckled-channel string resource.
 */
object ClipBuckledAlert : AlertType("clip_buckled", R.string.notification_channel_buckled)

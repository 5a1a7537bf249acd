package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Alert category keyed "child_alone" and titled by the child-alone channel string.
 */
object ZensaBexAlert: AlertType("child_alone", R.string.notification_channel_child_alone)

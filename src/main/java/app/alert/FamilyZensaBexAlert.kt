package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Alert category keyed "family_child_alone" and titled by the family child-alone channel string.
 */
object FamilyZensaBexAlert : AlertType("family_child_alone", R.string.notification_channel_family_child_alone)

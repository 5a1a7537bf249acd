package app.alert

import com.ralnetra.sensorsafe.R

/**
 * Number-of-clips alert category, titled by the number-of-clips channel string.
 */
object NumberOfClipsAlert : AlertType("number_of_clips", R.string.notification_channel_number_of_clips)

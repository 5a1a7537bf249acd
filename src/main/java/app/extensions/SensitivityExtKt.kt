/*
 * Maps a NotificationSensitivity value to UiNotificationSensitivity, handing the whole conversion
 * to UiNotificationSensitivity.fromEnum.
 */
package app.extensions

import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.pelrano.sensorsafe.data.model.ui.UiNotificationSensitivity

/**
 * Convert the [NotificationSensitivity] enum to
 * [UiNotificationSensitivity]
 */
fun NotificationSensitivity.toUiSensitivity(): UiNotificationSensitivity {
    return UiNotificationSensitivity.fromEnum(this)
}

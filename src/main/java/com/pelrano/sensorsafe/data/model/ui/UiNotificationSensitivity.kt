/*
 * Pairs each NotificationSensitivity value with a singleton that also carries its display string
 * resource; fromEnum converts the enum value into that singleton.
 */
package com.pelrano.sensorsafe.data.model.ui

import androidx.annotation.StringRes
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.ralnetra.sensorsafe.R

sealed class UiNotificationSensitivity(
    val sensitivity: NotificationSensitivity,
    @StringRes val titleTextRes: Int
) {
    companion object {
        /**
         * The when has no else branch, so adding a NotificationSensitivity constant stops
         * compiling until a matching object and branch exist here.
         */
        fun fromEnum(sensitivity: NotificationSensitivity): UiNotificationSensitivity =
            when (sensitivity) {
                NotificationSensitivity.LESS_SENSITIVE -> LessSensitive
                NotificationSensitivity.MORE_SENSITIVE -> MoreSensitive
            }
    }

    object LessSensitive : UiNotificationSensitivity(
        NotificationSensitivity.LESS_SENSITIVE,
        R.string.notifications_sensitivity_less_sensitive
    )

    object MoreSensitive : UiNotificationSensitivity(
        NotificationSensitivity.MORE_SENSITIVE,
        R.string.notifications_sensitivity_more_sensitive
    )
}

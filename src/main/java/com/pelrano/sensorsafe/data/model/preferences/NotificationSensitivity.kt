/*
 * Two levels of notification sensitivity: less or more sensitive.
 */
package com.pelrano.sensorsafe.data.model.preferences

enum class NotificationSensitivity {
    LESS_SENSITIVE,
    MORE_SENSITIVE
}

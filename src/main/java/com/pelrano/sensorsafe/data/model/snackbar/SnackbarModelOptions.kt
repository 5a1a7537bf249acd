/*
 * Maps a snackbar resource id to a priority and a dismissable flag, and any id not listed falls
 * back to priority 0; no id here yields a dismissable snackbar.
 */
package com.pelrano.sensorsafe.data.model.snackbar

import com.ralnetra.sensorsafe.R

class SnackbarModelOptions(val priority: Int, val dismissable: Boolean) {
    companion object {
        /**
         * Returns a new instance on every call, and because this is a plain class, equality
         * between results is by identity. The battery optimizations and exact alarm ids share
         * priority 6.
         */
        fun getOptions(id: Int): SnackbarModelOptions {
            return when (id) {
                R.id.snackbar_bluetooth_off -> SnackbarModelOptions(priority = 5, dismissable = false)
                R.id.snackbar_ignore_battery_optimizations_off -> SnackbarModelOptions(priority = 6, dismissable = false)
                R.id.snackbar_location_off -> SnackbarModelOptions(priority = 4, dismissable = false)
                R.id.snackbar_location_permission_missing -> SnackbarModelOptions(priority = 3, dismissable = false)
                R.id.snackbar_notification_off -> SnackbarModelOptions(priority = 2, dismissable = false)
                R.id.snackbar_schedule_exact_alarm_permission_missing -> SnackbarModelOptions(priority = 6, dismissable = false)
                else -> SnackbarModelOptions(priority = 0, dismissable = false)
            }
        }
    }
}

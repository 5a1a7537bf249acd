package com.pelrano.sensorsafe.ui.permission.location

/**
 * What the child request screens may ask of the location flow that hosts them.
 */
interface Requester {
    /** Shows the system dialog for foreground location. */
    fun requestLocationPermission()

    /** Shows the system dialog for background location. */
    fun startBackgroundRequest()

    /** Reads the permissions again and shows the step that fits them. */
    fun retryRequest()

    /** Asks again for whichever location permission is still missing. */
    fun requestAgain()

    /** Opens the app's system settings, the only way back from a permanent denial. */
    fun openRecoverySettings()
}

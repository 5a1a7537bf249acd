package com.pelrano.sensorsafe.firmwareupdate

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Nordic's DFU service that DfuUpdateTask starts to flash a dongle; tapping its progress
 * notification opens the firmware update screen.
 */
class FirmwareUpdaterService : DfuBaseService() {

    // Named rather than referenced, so this service builds before the screens do.
    override fun getNotificationTarget(): Class<out Activity> =
        Class.forName("com.pelrano.sensorsafe.ui.firmwareupdate.FirmwareUpdateActivity").asSubclass(Activity::class.java)
}

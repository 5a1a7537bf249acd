/*
 * Declares the check's three states, its two failure dialogs, the country code, hiding cancel, and
 * the calls that continue or cancel the flow.
 */
package com.pelrano.sensorsafe.ui.onboarding.obdconnectioncheck

import app.di.holder.MvpView

/**
 * The check that the car's OBD dongle is connected before a chest clip is paired through it.
 */
interface ObdConnectionCheckView : MvpView {

    fun showSearching()

    fun showConnected()

    fun showFailed()

    fun showNoObdDialog()

    fun showMultipleObdsDialog()

    fun showCountryCode(countryCode: String)

    fun hideCancelButton()

    fun openBuckleClip()

    fun cancel()
}

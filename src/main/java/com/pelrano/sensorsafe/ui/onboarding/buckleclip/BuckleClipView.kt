/*
 * Declares the states the buckle step shows: a status line, how many clips are buckled and which
 * dongle error happened, plus the country code and the two ways to leave the step.
 */
package com.pelrano.sensorsafe.ui.onboarding.buckleclip

import app.di.holder.MvpView

/**
 * Buckling the chest clip that is being paired, watched through the car's OBD dongle.
 */
interface BuckleClipView : MvpView {

    fun showDefaultStatus()

    fun showLoadingStatus()

    fun showBuckledStatus()

    fun showUnbuckled()

    fun showOneBuckled()

    fun showMultipleBuckled()

    fun showNoObdFoundError()

    fun showMultipleObdsError()

    fun showCountryCode(countryCode: String)

    fun openVendorSelection(clipMacAddress: String)

    fun openHelpBrowser()
}

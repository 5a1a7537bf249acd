/*
 * Alert with priority 1 that may carry an AddressGps, which defaults to null.
 */
package com.pelrano.sensorsafe.data.model.notification

data class ForgottenKidAlert(val addressGps: AddressGps? = null) : Alert(1)

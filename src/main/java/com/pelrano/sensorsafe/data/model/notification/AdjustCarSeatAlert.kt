/*
 * Declares the singleton alert for adjusting the car seat, with priority 2.
 */
package com.pelrano.sensorsafe.data.model.notification

object AdjustCarSeatAlert : Alert(2)

/*
 * Alert with priority 1 that wraps a single QuasaNorData value as a data class.
 */
package com.pelrano.sensorsafe.data.model.notification

data class QuasaNor(val data: QuasaNorData) : Alert(1)

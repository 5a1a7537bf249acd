/*
 * Sealed base for alerts, holding the integer priority that each subclass passes in.
 */
package com.pelrano.sensorsafe.data.model.notification

sealed class Alert(val priority: Int)

/*
 * Exception type that carries only a caller-supplied message string.
 */
package com.pelrano.sensorsafe.tools.exception

class InternalBluetoothException(message: String) : Exception(message)

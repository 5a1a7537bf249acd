/*
 * Message-less exception type; callers can tell it apart only by class.
 */
package com.pelrano.sensorsafe.tools.exception

class NoObdDeviceException : Exception()

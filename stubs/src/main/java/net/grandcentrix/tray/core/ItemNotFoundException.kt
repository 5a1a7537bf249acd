// Stands in for Tray's net.grandcentrix.tray.core.ItemNotFoundException (the Tray library is not served by the package registry).
package net.grandcentrix.tray.core

/**
 * Thrown when a preference is read without a default value and nothing is stored under its key.
 */
class ItemNotFoundException(message: String) : Exception(message)

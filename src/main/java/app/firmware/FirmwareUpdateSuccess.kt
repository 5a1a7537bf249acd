/*
 * Tracked event for a successful firmware update, named by its fixed action string.
 */
package app.firmware

class FirmwareUpdateSuccess : FirmwareUpdateResult("firmware update success")

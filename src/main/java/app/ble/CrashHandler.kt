/*
 * Declares a single handle(throwable) operation, which CrashReporter implements.
 */
package app.ble

interface CrashHandler {

    fun handle(throwable: Throwable)
}

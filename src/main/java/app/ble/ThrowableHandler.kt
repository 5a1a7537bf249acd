/*
 * Declares a single handle(throwable) contract, which CrashReporter implements together with
 * CrashHandler.
 */
package app.ble

interface ThrowableHandler {

    fun handle(throwable: Throwable)

}

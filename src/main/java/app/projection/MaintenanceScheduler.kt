/*
 * Start/stop contract; StateUpdateDispatcher calls one or the other after each event.
 */
package app.projection

interface MaintenanceScheduler {

    fun start()

    fun stop()
}

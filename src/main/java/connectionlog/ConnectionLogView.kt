/*
 * Screen contract for showing log entries or an error, and for closing.
 */
package connectionlog

import app.di.holder.MvpView
import app.log.EventLog

interface ConnectionLogView : MvpView {
    fun showLogs(logs: List<EventLog>)

    fun showError(throwable: Throwable)

    fun close()

}

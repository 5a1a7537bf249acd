/*
 * Presenter that loads all stored event log entries when its view attaches. It sends either the
 * loaded list or the error to that view.
 */
package connectionlog

import app.base.BasePresenter
import app.log.EventLog
import app.sync.EventListQuery
import javax.inject.Inject

class ConnectionLogPresenter @Inject constructor(
    getAllConnectionLogsCompletabler: EventListQuery
) : BasePresenter<ConnectionLogView>() {

    private val logsUseCase: EventListQuery = getAllConnectionLogsCompletabler

    /**
     * Calls super first, then starts the query; its result goes to onLogsLoaded and any failure
     * goes to onLogsError.
     */
    override fun attachView(mvpView: ConnectionLogView) {
        super.attachView(mvpView)
        disposables.add(
        logsUseCase.execute()
            .subscribe(::onLogsLoaded, ::onLogsError)
        )
    }

    private fun onLogsLoaded(logs: List<EventLog>) {
        println("getAllConnectionLogsCompletabler $logs")
        view.showLogs(logs)
    }

    private fun onLogsError(throwable: Throwable) {
        view.showError(throwable)
    }

    /**
     * Detaching asks the view to close itself.
     */
    override fun detachView() {
        view.close()
    }
}

/*
 * Calls the child seat presenter makes: state and scan-indicator updates, error text, and journal
 * files to share.
 */
package com.pelrano.sensorsafe.ss3.ui.childseat

import app.devicestate.StateView
import app.di.holder.MvpView
import java.io.File

/**
 * The child seat debug tab as ChildSeatPresenter drives it.
 */
interface ChildSeatView : MvpView {
    fun showState(stateView: StateView)
    fun showScanRunning()
    fun showScanOff()
    fun showError(text: String)
    fun shareJournal(journal: List<File>)
}

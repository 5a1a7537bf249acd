/*
 * Shows a list of EventLog entries, or an error message in its place, under the control of an
 * injected ConnectionLogPresenter that drives this activity as its ConnectionLogView. The adapter
 * and presenter are lateinit and are only set in initViews, so initViews must have run before
 * onCreate wires the RecyclerView and attaches the presenter. showLogs and showError each make one
 * of the recycler and the error text visible and hide the other.
 */
package com.pelrano.sensorsafe.ss3.ui.logs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelrano.sensorsafe.App

import app.base.BaseActivity
import app.log.EventLog
import app.ui.binding.LogsBinding

import connectionlog.ConnectionLogAdapter
import connectionlog.ConnectionLogPresenter
import connectionlog.ConnectionLogView

import javax.inject.Inject

/**
 * Displays logs.
 */
class LogsActivity : BaseActivity(), ConnectionLogView {

    /**
     * Inflated on first use without locking, so it must only be touched from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LogsBinding.inflate(layoutInflater) }

    @Inject
    lateinit var adapter: ConnectionLogAdapter

    @Inject
    lateinit var presenter: ConnectionLogPresenter

    override fun initViews() {
        // Builds the logs subcomponent with a module that wraps this activity, then fills the
        // adapter and presenter fields.
        App.applicationComponent.createLogsActivityComponent(LogsActivityComponent.LogsActivityModule(this)).inject(this)
    }

    override fun showError(throwable: Throwable) {
        with(binding) {
            logsRecycler.visibility = View.GONE
            errorText.visibility = View.VISIBLE
            // A throwable without a message leaves the error text empty.
            errorText.text = throwable.message
        }
    }

    override fun showLogs(items: List<EventLog>) {
        with(binding) {
            logsRecycler.visibility = View.VISIBLE
            errorText.visibility = View.GONE

            adapter.setItems(items)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // setting up RecyclerView
        with(binding) {
            logsRecycler.layoutManager = LinearLayoutManager(this@LogsActivity)
            logsRecycler.adapter = adapter

            backButton.setOnClickListener(::onBackButtonClick)
        }

        // Attached last, after the adapter is installed, so logs the presenter pushes to showLogs
        // land in a ready list.
        presenter.attachView(this)
    }

    override fun close() {
        finish()
    }

    // region Private Methods
    private fun onBackButtonClick(view: View) {
        // The back button only detaches the presenter. The activity itself finishes only through
        // close().
        presenter.detachView()
    }

    // endregion

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LogsActivity::class.java)
        }
    }
}

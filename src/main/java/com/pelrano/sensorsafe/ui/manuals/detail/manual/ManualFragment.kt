/*
 * Shows a downloaded PDF manual and switches between a progress view, the PDF reader and a
 * no-internet panel as the presenter calls the ManualDownloadView methods. initComponent reads the
 * manual id from the arguments and builds a Dagger subcomponent that injects the presenter.
 * onViewCreated attaches the fragment to that presenter, and onDestroyView clears it before the
 * view is destroyed.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.manual

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.pelrano.sensorsafe.App
import app.ui.binding.PdfManualBinding
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.ralnetra.sensorsafe.R
import app.manual2.ManualDownloadPresenter
import app.manual2.ManualDownloadView
import resources.ResourceProvider
import state.LoadState
import app.fragmentbinding.viewBinding
import java.io.File
import javax.inject.Inject

class ManualFragment : ManualDownloadView, BaseFragment(R.layout.fragment_manual) {

    companion object {
        fun newInstance(manualId: Int) = ManualFragment().apply {
            arguments = Bundle().apply { putInt("manual_id", manualId) }
        }
    }

    private val binding by viewBinding(PdfManualBinding::bind)

    @Inject lateinit var presenter: ManualDownloadPresenter
    @Inject lateinit var res: ResourceProvider

    override fun initComponent() {
        // With no arguments the id falls back to -1. Bundle.getInt returns 0 when arguments exist
        // but lack the key.
        val manualId = arguments?.getInt("manual_id") ?: -1
        App.applicationComponent.createManualFragmentComponent(ManualFragmentComponent.ManualFragmentModule(this, manualId)).inject(this)
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView, while the binding that the callbacks touch still
        // belongs to this view.
        presenter.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            manualNoInternet.retryButton.setOnClickListener {
                presenter.retryLoadManual()
            }
        }

        // The fragment is attached last, after the retry listener is set, so callbacks made during
        // attach find the view ready.
        presenter.attach(this)
    }

    override fun showDownloadError() {
        binding.manualLoading.isVisible = false
        binding.manualPdfReader.isVisible = false
        binding.manualNoInternet.root.isVisible = true
    }

    override fun showLoading() {
        binding.manualLoading.status = LoadState.LOADING
        binding.manualLoading.isVisible = true
        binding.manualNoInternet.root.isVisible = false
        binding.manualPdfReader.isVisible = false
    }

    /**
     * This only hands the file to the reader; the reader becomes visible in hideLoading.
     */
    override fun showPdf(file: File) {
        binding.manualPdfReader.loadFile(file)
    }

    override fun hideLoading() {
        binding.manualPdfReader.isVisible = true
        binding.manualLoading.isGone = true
        binding.manualNoInternet.root.isGone = true
    }

    override fun updateProgress(progress: Long) {
        // The value is shown as given, with no clamping; for example, 42 becomes "42%".
        binding.manualLoading.setLoadingContentText("$progress%")
    }
}

/*
 * Shows the manuals as a grid and acts as the passive view for ManualsPresenter. The presenter
 * decides what to show and calls back into the ManualsView methods here. The fragment only renders
 * items, toggles the content and no-internet layouts, and shows dialogs or snackbars. Dependencies
 * are injected in initComponent through a per-screen subcomponent. onViewCreated then builds the
 * adapter around the presenter, wires the grid and retry button and attaches the view, and
 * onDestroyView detaches it. Clicks from the retry button, error dialog and snackbars all go back
 * to the presenter, which may ask this fragment to open a link or a detail screen.
 */
package com.pelrano.sensorsafe.ui.manuals.manuals

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.fragmentbinding.viewBinding
import app.manuals.ManualListItem
import app.manuals.ManualsAdapter
import app.manuals.ManualsPresenter
import app.manuals.ManualsView
import resources.ResourceProvider
import app.ui.binding.ManualsListBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.manuals.detail.ManualDetailActivity
import com.ralnetra.sensorsafe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class ManualsFragment : BaseFragment(R.layout.fragment_manuals), ManualsView {
    private val binding by viewBinding(ManualsListBinding::bind)
    private val tag: String = ManualsFragment::class.java.simpleName
    private val mode = 1

    @Inject
    lateinit var adapter: ManualsAdapter

    @Inject
    lateinit var presenter: ManualsPresenter

    @Inject
    lateinit var res: ResourceProvider

    companion object Factory {
        fun create() = ManualsFragment()
    }

    override fun initComponent() {
        // Builds this screen's subcomponent with a module that holds the fragment, then fills the
        // three lateinit fields. Reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        App.applicationComponent.createManualsFragmentComponent(ManualsFragmentComponent.ManualsFragmentModule(this)).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The retry listener and recycler are wired before attachView so the presenter's first
        // callbacks find a ready view.
        // Built here so that its card clicks reach this screen's presenter, not a second instance.
        adapter = ManualsAdapter(presenter, requireContext())
        setupRecyclerView()
        binding.manualsNoInternet.retryButton.setOnClickListener {
            presenter.retryConnectionCheck()
        }
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // Detaches before super so the presenter stops calling view methods before the fragment's
        // view, and with it the binding, is torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showManualItems(manualListItems: List<ManualListItem>) {
        // Passes the whole list to the adapter's setItems. The grid spans are read from the
        // adapter per position, so they follow whatever items were set last.
        adapter.setItems(manualListItems)
    }

    /**
     * The two flags are independent. Both false hides both layouts, and both true shows them
     * together.
     */
    override fun setLoadingState(showContent: Boolean, showNoInternet: Boolean) {
        binding.manualsNoInternet.root.isVisible = showNoInternet
        binding.manualsLayout.isVisible = showContent
    }

    /**
     * Only Retry calls back into the presenter. Close just dismisses, leaving the screen as it
     * was.
     */
    override fun showLoadError() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.manuals_unable_to_load_title)
            .setMessage(R.string.manuals_try_again_or_retry_title)
            .setPositiveButton(R.string.retry) { dialog, _ ->
                presenter.retryConnectionCheck()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * This Retry calls checkInternetAndLoad, while the dialog and the no-internet button use
     * retryConnectionCheck.
     */
    override fun showSaveError() {
        Snackbar.make(binding.manualsLayout, res.getString(R.string.manuals_unable_update_title), Snackbar.LENGTH_SHORT).apply {
            setAction(res.getString(R.string.retry)) {
                dismiss()
                presenter.checkInternetAndLoad()
            }
        }.show()
    }

    /**
     * Confirmation snackbar; its OK action only dismisses it and calls nothing on the presenter.
     */
    override fun onItemsRendered() {
        Snackbar.make(binding.manualsLayout, res.getString(R.string.manuals_updated_title), Snackbar.LENGTH_SHORT).apply {
            setAction(res.getString(R.string.ok)) {
                dismiss()
            }
        }.show()
    }

    override fun openManualLink(url: String) {
        // Parses the url and hands it to whichever app handles ACTION_VIEW for it, which takes the
        // user out of this screen.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openManualDetail(slug: String) {
        // The slug is the only data passed on; ManualDetailActivity.createIntent builds the intent
        // from it.
        startActivity(ManualDetailActivity.createIntent(requireContext(), slug))
    }

    /**
     * Setup the main recycler view.
     */
    private fun setupRecyclerView() {
        // The column count comes from a resource, so it can differ by configuration. The same
        // value is reused below as the full-row span.
        binding.recyclerView.layoutManager = GridLayoutManager(context, res.getInteger(R.integer.manual_columns_default_count)).apply {
            setSpanSizeLookup(object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Asks the same adapter that is set on the recycler at the end of this method,
                    // so spans match what is rendered.
                    val type = adapter.getItemViewType(position)
                    // View types 2 and 3 span the whole row
                    return if (type == 2 ||
                        type == 3
                    ) {
                        // Example: if manual_columns_default_count is 2, a type-2 or type-3 item
                        // takes both cells of its row, and other items take one cell, so two fit
                        // per row.
                        res.getInteger(R.integer.manual_columns_default_count)
                    } else {
                        1
                    }
                }
            })
        }

        binding.recyclerView.adapter = adapter
    }
}

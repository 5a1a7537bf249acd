/*
 * Shows one product's manual as swipeable tabs with a share action, while a ManualPresenter
 * decides what appears. createIntent packs a slug and a tab number as extras. initViews reads them
 * back and builds a Dagger subcomponent that injects the presenter, resource provider and intent
 * helper. onCreate wires the toolbar and retry listeners, then attaches the activity to the
 * presenter, which calls back through the ManualView methods below. The share item's visibility is
 * kept in shareVisible and reapplied each time the menu is prepared.
 */
package com.pelrano.sensorsafe.ui.manuals.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.extensions.getRequiredString
import app.extensions.requireExtras
import app.factory.context.IntentHelper
import app.manual.ManualPagerAdapter
import app.manual.ManualPresenter
import app.manual.ManualView
import resources.ResourceProvider
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.Manual
import app.ui.binding.ManualDetailBinding
import com.pelrano.sensorsafe.ui.manuals.detail.faq.FaqFragment
import com.pelrano.sensorsafe.ui.manuals.detail.manual.ManualFragment
import com.pelrano.sensorsafe.ui.manuals.detail.video.VideoFragment
import com.ralnetra.sensorsafe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class ManualDetailActivity : BaseActivity(),
    ManualView {

    companion object {
        private const val MANUAL_SLUG = "manual_slug"
        private const val MANUAL_DETAIL_TAB_POSITION = "manual_detail_tab_position"

        /**
         * A tabPosition of -1 is the default when no tab is requested, and showManualPage never
         * selects a page for a pageId of -1.
         */
        fun createIntent(context: Context, manualSlug: String, tabPosition: Int = -1): Intent =
            Intent(context, ManualDetailActivity::class.java).apply {
                putExtra(MANUAL_SLUG, manualSlug)
                putExtra(MANUAL_DETAIL_TAB_POSITION, tabPosition)
            }
    }

    /**
     * Stays false until showManualAvailable runs, so the share item starts hidden.
     */
    private var shareVisible: Boolean = false

    /**
     * Inflated on first access with no locking, so it should only be touched from the main thread.
     */
    private val binding by lazy(NONE) { ManualDetailBinding.inflate(layoutInflater) }
    private val pagerAdapter = ManualPagerAdapter(supportFragmentManager, lifecycle)

    @Inject
    lateinit var presenter: ManualPresenter

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var intentHelper: IntentHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here is what inflates the layout, so the toolbar exists before
        // setContentView attaches the root.
        setSupportActionBar(binding.brandedToolbar.toolbar)
        setContentView(binding.root)
        bindListeners()
        // The presenter is lateinit, so it must already have been injected by initViews or this
        // line throws.
        presenter.attachView(this)
    }

    override fun initViews() {
        val slug = intent.requireExtras().getRequiredString(MANUAL_SLUG)
        // createIntent always writes this extra; if it were missing, Bundle.getInt would return 0.
        val tabPosition = intent.requireExtras().getInt(MANUAL_DETAIL_TAB_POSITION)
        App.applicationComponent
            .createManualDetailActivityComponent(ManualDetailActivityComponent.ManualDetailActivityModule(this, slug, tabPosition))
            .inject(this)
    }

    override fun onDestroy() {
        presenter.clear()
        super.onDestroy()
    }

    /**
     * The two flags are applied independently, so both areas can be shown or hidden at once.
     */
    override fun showLoading(showContent: Boolean, showNoInternet: Boolean) {
        binding.manualDetailNoInternet.root.isVisible = showNoInternet
        binding.manualDetailLayout.isVisible = showContent
    }

    override fun showError() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.manuals_unable_to_load_title)
            .setMessage(R.string.manuals_try_again_or_retry_title)
            .setPositiveButton(R.string.retry) { dialog, _ ->
                presenter.retryLoadProducts()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The snackbar is indefinite, so it stays until the retry action dismisses it and asks the
     * presenter to reload.
     */
    override fun showNoManual() {
        Snackbar.make(
            binding.manualDetailLayout,
            res.getString(R.string.manual_unable_update_title),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(res.getString(R.string.retry)) {
                dismiss()
                presenter.reloadManual()
            }
            show()
        }
    }

    override fun showDocumentUrl(message: String) {
        startActivity(intentHelper.createMessageIntent(message))
    }

    override fun showManualAvailable() {
        setShareEnabled(true)
    }

    /**
     * A page is added only for content the product has, each with its fixed number (0, 1 or 3).
     * For example, with a manual and a video but no FAQ, itemCount is 2 and the tabs are shown.
     */
    override fun showManualPage(manual: Manual, pageId: Int) {
        manual.product.manual?.let {
            val manualFragment = ManualFragment.newInstance(manual.id)
            pagerAdapter.addPage(0, manualFragment, getString(R.string.manual))
        }
        manual.product.faq?.let {
            val faqFragment = FaqFragment.newInstance(manual.id)
            pagerAdapter.addPage(1, faqFragment, getString(R.string.faq))
        }
        manual.product.video?.let {
            val videoFragment = VideoFragment.newInstance(manual.id)
            pagerAdapter.addPage(3, videoFragment, getString(R.string.manual_video_title))
        }

        binding.viewPager.adapter = pagerAdapter
        // A single page needs no tab strip, so it is hidden.
        if (pagerAdapter.itemCount < 2) {
            binding.manualDetailTabLayout.visibility = View.GONE
        } else {
            binding.manualDetailTabLayout.visibility = View.VISIBLE
            // Keeps up to two pages on each side of the current one alive, so the web content is
            // not reloaded on every swipe.
            binding.viewPager.offscreenPageLimit = 2
            TabLayoutMediator(binding.manualDetailTabLayout, binding.viewPager) { tab, position ->
                tab.text = pagerAdapter.getPageTitle(position)
            }.attach()
        }

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The presenter gets the adapter's item id for the selected position, not the
                // position itself.
                presenter.onActionSelected(pagerAdapter.getItemId(position).toInt())
            }
        })
        // indexOfPageId gives null for a page that was not added, so a requested tab with no
        // content leaves the pager on its first page; false jumps without an animation.
        pagerAdapter.indexOfPageId(pageId)?.let {
            if (pageId != -1)
                binding.viewPager.setCurrentItem(it, false)
        }
    }

    override fun close() {
        finish()
    }

    override fun showProductName(title: String) {
        binding.brandedToolbar.setTitleText(title)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_manual_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs again after every invalidateOptionsMenu call, which is how changes to shareVisible
     * reach the menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_share)?.isVisible = shareVisible
        return super.onPrepareOptionsMenu(menu)
    }

    private fun bindListeners() {
        binding.manualDetailNoInternet.retryButton.setOnClickListener {
            presenter.retryLoadProducts()
        }
        binding.brandedToolbar.toolbar.setNavigationOnClickListener {
            presenter.closeView()
        }
        // Returning true marks the share click as handled; any other item falls through as
        // unhandled.
        binding.brandedToolbar.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_share -> {
                    presenter.openDocument()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the new value is applied
     * right away.
     */
    private fun setShareEnabled(enabled: Boolean) {
        shareVisible = enabled
        invalidateOptionsMenu()
    }
}

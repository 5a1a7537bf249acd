/*
 * Hosts the home list in a RecyclerView backed by the injected HomeAdapter and acts as the
 * HomeView that HomePresenter calls. Each view callback does one of three things: it forwards data
 * or a flag to the adapter, starts another screen (device discovery, product selection,
 * permissions, browser, family invite or an external URL), or delegates to the host activity cast
 * to MainView. The presenter is attached in onViewCreated once the adapter is installed, and
 * detached in onDestroyView. The adapter reports back through this fragment, which passes
 * onComplete2 on to a listener set with setCallback.
 */
package com.pelrano.sensorsafe.ui.home.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CompletionListener
import app.fragmentbinding.viewBinding
import app.home.banner.HomeAdapter
import app.home.banner.HomePresenter
import app.home.banner.HomeView
import app.home.items.PermissionEntryPoint
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiZensaBexBanner
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiDisabledZensaBexBanner
import app.ui.binding.HomeBinding as FragmentHomeBinding
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivity
import com.pelrano.sensorsafe.tools.prerequisite.PrerequisiteManager
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.family.invite.InviteFamilyMemberActivity
import alerts.HomeView as MainView
import com.pelrano.sensorsafe.ui.manuals.web.BrowserActivity
import com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import com.ralnetra.sensorsafe.R
import home2.HomeSeat
import home2.SeatItem
import javax.inject.Inject

class HomeFragment : BaseFragment(R.layout.fragment_home), HomeView, CompletionListener {

    companion object Factory2 {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    @Inject
    lateinit var homePresenter: HomePresenter

    @Inject
    lateinit var homeAdapter: HomeAdapter

    private val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)

    /**
     * The listener is optional, and while it is null, onComplete2 events are dropped.
     */
    private var callback: CompletionListener? = null

    /**
     * Both presenter and adapter are used in onViewCreated, so this injection must have run by
     * then.
     */
    override fun initComponent() {
        App.applicationComponent
            .createHomeFragmentComponent(HomeFragmentComponent.HomeFragmentModule(this))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RecyclerView throws if stable ids are changed after an adapter has observers, so this
        // must come before the adapter is set on the recycler.
        homeAdapter.setHasStableIds(true)

        homeAdapter.setCallback(this)

        binding.apply {
            homeRecycler.adapter = homeAdapter
            homeRecycler.layoutManager = LinearLayoutManager(requireActivity())
        }

        // Attached last so that any calls the presenter makes at once find the adapter and layout
        // manager ready.
        homePresenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching after the view is gone stops presenter calls that would touch the destroyed
        // binding or a detached context.
        homePresenter.detachView()
    }

    /**
     * Goes to SS2 device discovery if the prerequisite check allows scanning. Otherwise it opens
     * the permissions screen with the AddSS2Clip entry point.
     */
    override fun showLoading() {
        val prerequisiteManager = PrerequisiteManager()
        val context = requireContext()

        if (prerequisiteManager.currentStatus(context).canScanForDevices()) {
            startActivity(DiscoverNewSS2DeviceActivity.createIntent(context))
        } else {
            startActivity(PermissionsActivity.createIntent(context, PermissionEntryPoint.AddSS2Clip))
        }
    }

    /**
     * The host activity must implement MainView, or this cast throws.
     */
    override fun showOffline() {
        (activity as MainView).showLogin()
    }

    /**
     * Same check as showLoading, but it leads to SS3 product selection (with false) or to
     * permissions with AddSS3Clip.
     */
    override fun hideLoading() {
        val prerequisiteManager = PrerequisiteManager()
        val context = requireContext()

        if (prerequisiteManager.currentStatus(context).canScanForDevices()) {
            startActivity(SS3ProductSelectionActivity.createIntent(context, false))
        } else {
            startActivity(PermissionsActivity.createIntent(context, PermissionEntryPoint.AddSS3Clip))
        }
    }

    override fun showEmptyState() {
        (activity as MainView).showOffline()
    }

    /**
     * Opens the in-app browser on the help page for the case where no clip has been added.
     */
    override fun hideProgress() {
        val context = requireContext()
        val url = getString(R.string.no_clip_added_alert_need_help_browser_url)
        val title = getString(R.string.no_clip_added_alert_need_help_browser_title)
        startActivity(BrowserActivity.createIntent(context, url, title))
    }

    override fun showProgress() {
        (activity as MainView).hideProgress()
    }

    override fun showCarStatus(car: SeatItem) {
        homeAdapter.setCar(car)
    }

    override fun showZensaBexBanner(banner: HomeUiZensaBexBanner?) {
        homeAdapter.setZensaBexBanner(banner)
    }

    override fun showDisabledZensaBexBanner(disabledZensaBexBanner: HomeUiDisabledZensaBexBanner?) {
        homeAdapter.setDisabledZensaBexBanner(disabledZensaBexBanner)
    }

    override fun showItems(seats: List<HomeSeat>, showProgress: Boolean) {
        homeAdapter.setSeats(seats, showProgress)
    }

    override fun showMessage(familyId: String) {
        val context = requireContext()
        startActivity(InviteFamilyMemberActivity.createIntent(context, familyId))
    }

    override fun showNoDevices() {
        val context = requireContext()
        startActivity(InviteFamilyMemberActivity.createIntent(context))
    }

    override fun showError(url: String) {
        // If no installed app handles this URL, startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens the in-app browser on the FAQ about running multiple apps.
     */
    override fun clearItems() {
        val context = requireContext()
        val url = getString(R.string.warning_multiple_apps_faq_url)
        val title = getString(R.string.warning_multiple_apps_faq_text)
        startActivity(BrowserActivity.createIntent(context, url, title))
    }

    override fun setRefreshing(refreshing: Boolean) {
        // The flag controls the invite banner in the adapter.
        homeAdapter.setInviteBanner(refreshing)
    }

    override fun setTipsVisible(tipsVisible: Boolean) {
        // The flag controls the banner about another app.
        homeAdapter.setAnotherAppBanner(tipsVisible)
    }

    override fun hideItems() {
        homeAdapter.showShutDownBanner()
    }

    /**
     * Scrolls the list back to the first item.
     */
    override fun onRetry() {
        binding.homeRecycler.smoothScrollToPosition(0)
    }

    override fun onComplete2() {
        callback?.onComplete2()
    }

    fun setCallback(callback: CompletionListener) {
        this.callback = callback
    }
}

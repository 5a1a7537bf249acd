/*
 * Shows an empty dashboard whose banners are shown or hidden by FamilyBannerPresenter. The
 * fragment also turns several presenter callbacks into launches of other screens: family invite,
 * product selection, an in-app browser or an external URL viewer. onViewCreated routes banner and
 * button clicks to presenter methods, attaches the presenter and adds a size listener to the
 * dashboard image. onDestroyView detaches the presenter. initComponent injects the presenter
 * through EmptyDashboardFragmentComponent.
 */
package com.pelrano.sensorsafe.ui.home.emptydashboard

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivity
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.family.invite.InviteFamilyMemberActivity
import com.pelrano.sensorsafe.ui.manuals.web.BrowserActivity
import com.ralnetra.sensorsafe.R
import app.ui.binding.EmptyDashboardBinding as FragmentEmptyDashboardBinding
import app.family4.FamilyBannerPresenter
import app.family4.FamilyBannerView
import app.fragmentbinding.viewBinding
import javax.inject.Inject

class EmptyDashboardFragment : BaseFragment(R.layout.fragment_empty_dashboard), FamilyBannerView {

    @Inject
    lateinit var presenter: FamilyBannerPresenter
    private val binding: FragmentEmptyDashboardBinding by viewBinding(FragmentEmptyDashboardBinding::bind)

    companion object {
        fun newInstance(): EmptyDashboardFragment {
            return EmptyDashboardFragment()
        }
    }

    override fun showInviteBanner() {
        binding.inviteBanner.visibility = View.VISIBLE
    }

    override fun showInviteError() {
        binding.inviteBanner.visibility = View.GONE
    }

    override fun initComponent() {
        App.applicationComponent
            .createEmptyDashboardFragmentComponent(EmptyDashboardFragmentComponent.EmptyDashboardFragmentModule(this))
            .inject(this)
    }

    /**
     * The family id is passed into the invite intent. showInviteUnspecified below builds the same
     * intent without one.
     */
    override fun showSolsaNex(familyId: String) {
        startActivity(InviteFamilyMemberActivity.createIntent(requireContext(), familyId))
    }

    override fun showInviteUnspecified() {
        startActivity(InviteFamilyMemberActivity.createIntent(requireContext()))
    }

    override fun showShutDownBanner() {
        binding.shutDownBanner.apply {
            visibility = View.VISIBLE
            setOnMainButtonClick { presenter.showPendingMessage() }
        }
    }

    override fun hideShutDownBanner() {
        startActivity(SS3ProductSelectionActivity.createIntent(requireContext(), false))
    }

    /**
     * The parsed URL opens in whatever app handles ACTION_VIEW. If no app handles it,
     * startActivity throws ActivityNotFoundException.
     */
    override fun showShutDownMessage(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens BrowserActivity with the multiple-apps FAQ URL and title taken from string resources.
     */
    override fun hideInviteBannerView() {
        startActivity(
            BrowserActivity.createIntent(
                requireContext(),
                getString(R.string.warning_multiple_apps_faq_url),
                getString(R.string.warning_multiple_apps_faq_text)
            )
        )
    }

    override fun setAnotherAppInstalled(anotherAppInstalled: Boolean) {
        // GONE removes the banner from layout entirely, so the space it took is given back to the
        // rest of the screen.
        binding.anotherAppBanner.root.visibility = if (anotherAppInstalled) View.VISIBLE else View.GONE
    }

    override fun showCountryCode(countryCode: String) {
        binding.emptyDashboardSupport.setCountryCode(countryCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handlers are registered before attachView, so they are already in place before
        // the presenter is attached.
        binding.emptyDashboardAddClipButton.setOnActiveClickListener { presenter.onShutDownBannerClicked() }
        binding.inviteBanner.setOnMainButtonClick { presenter.onInviteClicked() }
        binding.anotherAppBanner.root.onSupportingButtonClick = {
            presenter.hideInviteBanner()
        }
        presenter.attachView(this)

        // This runs on every layout pass but only compares sizes. A view that moves without
        // resizing is ignored.
        binding.emptyDashboardImage.addOnLayoutChangeListener { p0, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val newPosition = Rect(left, top, right, bottom)
            val oldPosition = Rect(oldLeft, oldTop, oldRight, oldBottom)
            if (newPosition.width() == oldPosition.width() && newPosition.height() == oldPosition.height()) {
                // equal - nothing changes
            } else {
                // size changed - hide the image when it is lower than 100dp
                val metrics: DisplayMetrics = requireContext().resources.displayMetrics

                val density = metrics.density
                // Pixels are converted to dp with float division. For example, 300 px at density
                // 3.0 is 100 dp and stays visible, while 270 px is 90 dp and becomes INVISIBLE.
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                val heightDp = newPosition.height() / density
                val dashboardImage = binding.emptyDashboardImage
                dashboardImage.visibility = if (heightDp < 100) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}

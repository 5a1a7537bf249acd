/*
 * Home screen fragment that switches between a loading view and a scan-again view, shows or hides
 * an invite banner and opens the invite and product selection screens, each on the presenter's
 * instruction. initComponent injects the presenter, tracker and intent helper. Click listeners
 * only forward to the presenter. The presenter is attached at the end of onViewCreated and
 * detached in onDestroyView, so it only calls the view while the binding's views exist.
 */
package com.pelrano.sensorsafe.ui.home.scan

import android.os.Bundle
import android.view.View
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.FragmentHomeScanBinding
import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivity
import app.tracking.TrackingDispatcher as AnalyticsTracker
import app.fragmentbinding.viewBinding
import app.extensions.hideView as hide
import app.extensions.showView as show
import app.factory.context.IntentHelper
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.family.invite.InviteFamilyMemberActivity
import com.pelrano.sensorsafe.ui.home.scan.HomeScanFragmentComponent.HomeScanFragmentModule
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class HomeScanFragment : BaseFragment(R.layout.fragment_home_scan), HomeScanView {

    @Inject
    lateinit var presenter: HomeScanPresenter

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var intentHelper: IntentHelper

    companion object {
        fun newInstance() = HomeScanFragment()
    }

    /**
     * The delegate binds to the view already inflated from R.layout.fragment_home_scan, not to a
     * new inflation.
     */
    private val binding by viewBinding(FragmentHomeScanBinding::bind)

    override fun initComponent() {
        App.applicationComponent.homeScanFragmentComponent(HomeScanFragmentModule(this))
            .inject(this)
    }

    /**
     * The safe cast makes this a no-op when the fragment is detached or hosted by anything other
     * than MainActivity.
     */
    override fun refreshMainScreen() {
        (activity as? MainActivity)?.onRefreshRequested()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeScanActionButton.setOnClickListener {
            presenter.onActionButtonClicked()
        }

        binding.homeScanScanAgain.setOnClickListener {
            presenter.onScanAgainClicked()
        }

        binding.inviteBannerButton.setOnClickListener {
            presenter.onInviteBannerClicked()
        }

        // Attached last so any state the presenter pushes on attach meets views whose listeners
        // are already set.
        presenter.attachView(this)
    }

    /**
     * Mirror of showScanAgainState: the loading text and wheel are shown, scan-again is hidden,
     * and both states hide the connection view.
     */
    override fun showLoadingState() {
        binding.homeScanScanAgain.hide()
        binding.homeScanConnectionToDevice.hide()

        binding.homeScanLoadingDevices.show()
        binding.homeScanProgressWheel.show()
    }

    override fun hideInviteBanner() {
        binding.inviteBannerLayout.hide()
    }

    override fun showInviteBanner() {
        binding.inviteBannerLayout.show()
    }

    override fun openInvite() {
        startActivity(InviteFamilyMemberActivity.createIntent(requireContext()))
    }

    /**
     * Same screen as openInvite, but with the family id passed through the intent.
     */
    override fun openInviteWithFamily(familyId: String) {
        startActivity(
            InviteFamilyMemberActivity.createIntent(
                requireContext(),
                familyId
            )
        )
    }

    override fun openProductSelection() {
        SS3ProductSelectionActivity.createIntent(
            requireContext(),
            false
        )
            .let(::startActivity)
    }

    override fun setCountryCode(countryCode: String) {
        binding.homeScanCountryView.setCountryCode(countryCode)
    }

    override fun showScanAgainState() {
        binding.homeScanScanAgain.show()
        binding.homeScanConnectionToDevice.hide()

        binding.homeScanLoadingDevices.hide()
        binding.homeScanProgressWheel.hide()
    }

}

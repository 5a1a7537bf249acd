/*
 * Shows the countdown screen for a Bluetooth session, driven by the injected
 * BluetoothSessionPresenter. The presenter is attached in onViewCreated and detached in
 * onDestroyView. Between those calls it pushes countdown text, toolbar ready state and a
 * missing-session signal through the view callbacks. initComponent fills the lateinit clock and
 * presenter from the application component, and each must be set before it is first read.
 */
package com.pelrano.sensorsafe.ui.home.disablechildalone

import android.os.Bundle
import android.view.View
import renlevo.BluetoothSessionPresenter
import renlevo.BluetoothSessionView
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import app.ui.binding.HomeDisabledZensaBexBinding as FragmentHomeDisableChildAloneBinding
import app.extensions.formatDuration
import app.fragmentbinding.viewBinding
import java.time.Clock
import java.time.Instant
import javax.inject.Inject
import kotlin.math.max

class HomeDisableZensaBexFragment : BaseFragment(R.layout.fragment_home_disable_child_alone),
    BluetoothSessionView {

    @Inject
    lateinit var clock: Clock
    @Inject
    lateinit var presenter: BluetoothSessionPresenter
    private val binding: FragmentHomeDisableChildAloneBinding by viewBinding(FragmentHomeDisableChildAloneBinding::bind)

    companion object {
        fun newInstance(): HomeDisableZensaBexFragment {
            return HomeDisableZensaBexFragment()
        }
    }

    /**
     * Remaining time comes from the injected clock. For example, with endsAt at 1000 and now at
     * 940 it shows 60 seconds, and with now at 1010 the negative 10 is clamped to 0.
     */
    override fun showCountdown(triggeredAt: Instant, endsAt: Instant) {
        val nowEpochSeconds: Long = clock.instant().epochSecond
        val durationSeconds: Long =
            max(0L, endsAt.epochSecond - nowEpochSeconds) // epochSecond is seconds since 1970
        binding.homeDisabledZensabexCountdownTextMiddle.text = durationSeconds.formatDuration()
    }

    override fun showPaired() {
        binding.brandedToolbar.showReady()
    }

    override fun showNotPaired() {
        binding.brandedToolbar.showNotReady()
    }

    override fun showSessionMissing() {
        // The host must be a MainActivity. Any other host makes the cast throw, and so does a null
        // activity when the fragment is detached.
        val mainActivity = activity as MainActivity
        mainActivity.onRefreshRequested()
    }

    override fun initComponent() {
        App.applicationComponent
            .createHomeDisableZensaBexComponent(HomeDisableZensaBexComponent.HomeDisableZensaBexFragmentModule(this))
            .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the click listeners are set, so any click it receives
        // comes from a view it already holds.
        presenter.attachView(this)

        binding.brandedToolbar.toolbar.setNavigationOnClickListener { presenter.onSessionMissing() }
        binding.homeDisabledZensabexStopButton.setOnClickListener { presenter.startSession() }
    }
}

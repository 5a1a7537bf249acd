/*
 * Shows an alert screen whose presenter, attached in onViewCreated, drives it through three
 * phases: waiting, with a countdown from the trigger time to the user notification time; an active
 * window, counting from the user notification to the family notification; and expired, once the
 * family has been notified. showDevices lists the devices and, when GPS data exists, an address
 * with a map button that asks the presenter to open a map. A global layout listener measures the
 * root view's height and sets compactLayout, which the two countdown methods read to hide the
 * circle. currentAnimation and compactLayout are per-view state, cleared or recomputed whenever
 * the view is rebuilt.
 */
package com.pelrano.sensorsafe.ui.home.zensabex

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import app.extensions.formatDuration
import app.factory.context.IntentHelper
import app.fragmentbinding.viewBinding
import app.ui.binding.HomeZensaBexBinding as FragmentHomeZensaBexBinding
import callback.Callback
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.notification.AddressGps
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import app.di.zensabex.GpsAlertPresenter
import app.di.zensabex.GpsAlertView
import java.time.Clock
import java.time.Instant
import javax.inject.Inject

class HomeZensaBexFragment : BaseFragment(R.layout.fragment_home_child_alone), GpsAlertView,
    ViewTreeObserver.OnGlobalLayoutListener {

    @Inject
    lateinit var homeZensaBexPresenter: GpsAlertPresenter

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var clock: Clock

    /**
     * Set through setCallback; while it is null, the disable button does nothing.
     */
    private var callback: Callback? = null

    private val binding by viewBinding(FragmentHomeZensaBexBinding::bind)
    /**
     * Name of the animation file now loaded in the circle; it is reset in onDestroyView so a new
     * view loads its animation again.
     */
    private var currentAnimation: String? = null
    /**
     * Stays false until the first posted measurement, so a countdown shown before that keeps the
     * circle visible.
     */
    private var compactLayout: Boolean = false

    override fun initComponent() {
        App.applicationComponent.createHomeZensaBexComponent(HomeZensaBexComponent.HomeZensaBexFragmentModule(this))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after the view exists, since every view method writes to the binding.
        homeZensaBexPresenter.attachView(this)
        binding.homeZensabexStopButton.setOnClickListener {
            homeZensaBexPresenter.sendPairingRequest()
        }
        binding.homeDisableZensabexButton.setOnClickListener {
            callback?.onComplete()
        }
        binding.brandedToolbar.toolbar.setNavigationOnClickListener {
            homeZensaBexPresenter.onLoadFailed()
        }
        binding.homeZensabexShowMap.setOnClickListener {
            homeZensaBexPresenter.onShareGpsClicked()
        }
        // Fires on every layout pass, so the compact check runs again when the view's size
        // changes.
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun showDevices(devices: List<String>, gpsData: AddressGps?) {
        // Joins the names with ", ", e.g. ["A", "B", "C"] gives "A, B, C"; reduce needs a
        // non-empty list and throws on an empty one.
        val devicesText = devices.reduce { acc, device -> "$acc, $device" }
        if (gpsData == null) {
            binding.homeZensabexShowMap.isVisible = false
            binding.homeZensabexText.text = getString(R.string.home_zensabex_text, devicesText)
            binding.homeZensabexTextLocation.text = ""
        } else {
            binding.homeZensabexShowMap.isVisible = true
            binding.homeZensabexText.text =
                getString(R.string.home_zensabex_text_with_location, devicesText)
            binding.homeZensabexTextLocation.text =
                gpsData.formattedAddress ?: "(${gpsData.gpsLat}, ${gpsData.gpsLon})"
        }
    }

    override fun showError() {
        (activity as MainActivity).onScreenResumed()
    }

    override fun showWaiting(triggeredAt: Instant, userNotificationAt: Instant) {
        binding.homeZensabexFamilyNotified.isVisible = false
        binding.homeZensabexFamilyNotifiedImage.isVisible = false
        binding.homeDisableZensabexButton.isVisible = false
        binding.homeZensabexCountdownGroup.isVisible = true
        binding.homeZensabexCountdownTextUp.text = getString(R.string.home_zensabex_countdown_text)
        updateCountdown(triggeredAt, userNotificationAt, "child_alone_countdown_warning.json")
        // Set after updateCountdown, so a compact layout hides the circle even though its progress
        // was updated.
        binding.homeZensabexCountdownCircle.isVisible = !compactLayout
    }

    override fun showActiveWindow(userNotificationAt: Instant, familyNotificationAt: Instant) {
        binding.homeZensabexFamilyNotified.isVisible = false
        binding.homeZensabexFamilyNotifiedImage.isVisible = false
        binding.homeDisableZensabexButton.isVisible = true
        binding.homeZensabexCountdownGroup.isVisible = true
        binding.homeZensabexCountdownTextUp.text = getString(R.string.home_zensabex_countdown_text_family)
        // Different animation from the waiting phase, so moving into this phase reloads the circle
        // once.
        updateCountdown(userNotificationAt, familyNotificationAt, "child_alone_countdown_danger.json")
        binding.homeZensabexCountdownCircle.isVisible = !compactLayout
    }

    /**
     * The countdown is not updated here; hiding its group and showing the notified texts ends the
     * countdown display.
     */
    override fun showExpired() {
        binding.homeZensabexFamilyNotified.isVisible = true
        binding.homeZensabexFamilyNotifiedImage.isVisible = true
        binding.homeZensabexCountdownGroup.isVisible = false
        binding.homeDisableZensabexButton.isVisible = true
    }

    override fun showReady() {
        binding.brandedToolbar.showReady()
    }

    override fun showNotReady() {
        binding.brandedToolbar.showNotReady()
    }

    override fun showGpsAddress(gpsData: AddressGps) {
        startActivity(intentHelper.createMapIntent(gpsData.gpsLat, gpsData.gpsLon))
    }

    private fun updateCountdown(start: Instant, end: Instant, animation: String) {
        // E.g. start 1000 s, end 1300 s, now 1200 s gives remaining 100, total 300 and progress
        // about 0.33. Past the end, remaining is held at 1, so the text never shows zero or a
        // negative time. The total's floor of 1 avoids dividing by zero when start equals end.
        val remainingSeconds = (end.epochSecond - clock.instant().epochSecond).coerceAtLeast(1)
        val totalSeconds = (end.epochSecond - start.epochSecond).coerceAtLeast(1)
        updateCountdownCircle(remainingSeconds.toFloat() / totalSeconds, animation)
        binding.homeZensabexCountdownTextMiddle.text = remainingSeconds.formatDuration()
    }

    private fun updateCountdownCircle(progress: Float, animation: String) {
        val circle = binding.homeZensabexCountdownCircle
        // Loads a new file only when the phase changes, so repeated updates in one phase just move
        // the progress.
        if (currentAnimation != animation) {
            currentAnimation = animation
            circle.setAnimation(animation)
        }
        circle.progress = progress
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Null-safe, since the view may already be gone when the listener is removed.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        homeZensaBexPresenter.detachView()
        currentAnimation = null
    }

    override fun onGlobalLayout() {
        // post runs the measurement after the current layout pass, when measuredHeight is set. The
        // new compactLayout is not applied here and only takes effect on the next countdown
        // update.
        view?.let { rootView -> rootView.post { measureCompactLayout(rootView, this) } }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    companion object FragmentFactory {
        fun newInstance() = HomeZensaBexFragment()

        // Small screens (under 630 dp high) hide the countdown circle
        private fun measureCompactLayout(
            view: View,
            fragment: HomeZensaBexFragment
        ) {
            val displayMetrics = view.resources.displayMetrics
            // measuredHeight is in pixels, e.g. 1800 px at density 3.0 is 600 dp, so compact; 1920
            // px at 3.0 is 640 dp, so not.
            val dp = view.measuredHeight / displayMetrics.density
            fragment.compactLayout = dp < 630
        }
    }

}

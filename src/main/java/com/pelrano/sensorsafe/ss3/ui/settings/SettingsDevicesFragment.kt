/*
 * Settings screen that lists the user's devices. The injected presenter drives it through
 * SettingsDevicesView callbacks that toggle the empty, loading, banner and dongle sections, push
 * the device list into the injected adapter and request navigation. The presenter is attached in
 * onViewCreated and detached in onDestroyView, so its callbacks fall inside the span when the view
 * binding exists. Button taps go to the presenter rather than navigating directly.
 */
package com.pelrano.sensorsafe.ss3.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.devices.SettingsDevicesAdapter
import app.di.devices.SettingsDevicesPresenter
import app.di.devices.SettingsDevicesView
import app.extensions.setVisible
import app.fragmentbinding.viewBinding
import app.settings.devices.SettingsDevice
import app.settings.devices.SettingsDevicesSS2CalraZo as SS2CalraZoDevice
import app.settings.devices.SettingsDevicesSS2Dongle as SS2DongleDevice
import app.settings.devices.SettingsDevicesSS3CalraZo as SS3CalraZoDevice
import app.ui.binding.DevicesSettingsBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.Seat
import com.pelrano.sensorsafe.ss3.ui.devicedetail.SS3DeviceDetailActivity
import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivity
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.chestclipdetail.CalraZoDetailActivity
import com.pelrano.sensorsafe.ui.devicedetail.DeviceDetailActivity
import com.pelrano.sensorsafe.ui.manuals.web.BrowserActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class SettingsDevicesFragment : BaseFragment(R.layout.fragment_settings_devices), SettingsDevicesView {

    /**
     * Bound to the fragment's view, so it is usable only between onViewCreated and onDestroyView.
     */
    private val binding: DevicesSettingsBinding by viewBinding(DevicesSettingsBinding::bind)

    @Inject
    lateinit var devicesAdapter: SettingsDevicesAdapter

    @Inject
    lateinit var presenter: SettingsDevicesPresenter

    /**
     * Must have run before onViewCreated reads devicesAdapter and presenter, or those lateinit
     * reads throw.
     */
    override fun initComponent() {
        App.applicationComponent
            .createSettingsDevicesFragmentComponent(SettingsDevicesFragmentComponent.SettingsDevicesFragmentModule(this))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set before the presenter is attached, so a list pushed during attach
        // already has somewhere to go.
        binding.devicesRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = devicesAdapter
            // The list's size changes with the submitted items, so it is not marked fixed. Nested
            // scrolling is turned off for it.
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }
        presenter.attachView(this)
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun showShutDownBanner() {
        binding.shutDownBanner.visibility = View.VISIBLE
        // The listener is set on each call. A later call replaces the earlier one rather than
        // adding a second.
        binding.shutDownBanner.setOnMainButtonClick {
            presenter.openShutDownLink()
        }
    }

    /**
     * The add button maps to onPrimaryActionClicked, and the help button in the no-clip section
     * maps to onAddDeviceClicked.
     */
    private fun bindClickListeners() {
        binding.addDeviceButton.setOnClickListener { onAddDeviceClick(it) }
        binding.noClipAddedHelpButton.setOnClickListener { onBottomButtonClick(it) }
    }

    override fun setEmptyState(empty: Boolean) {
        binding.devicesEmptyLayout.setVisible(empty)
    }

    override fun setLoading(loading: Boolean) {
        // While loading, both loading views show and the add button is hidden. When loading ends,
        // the reverse applies.
        binding.devicesLoadingLayout.setVisible(loading)
        binding.devicesLoadingContainer.setVisible(loading)
        binding.addDeviceButton.setVisible(!loading)
    }

    override fun showDevices(devices: List<SettingsDevice>) {
        devicesAdapter.submitList(devices)
    }

    override fun openDevice(device: SettingsDevice) {
        // Each supported subtype opens its own detail screen, keyed by the device identifier. Any
        // other subtype throws IllegalStateException, so a new SettingsDevice subtype needs a
        // branch here.
        when (device) {
            is SS3CalraZoDevice ->
                requireActivity().let {
                    startActivity(SS3DeviceDetailActivity.launcher.createIntent(it, device.identifier))
                }

            is SS2DongleDevice ->
                requireActivity().let {
                    startActivity(DeviceDetailActivity.createIntent(it, device.identifier))
                }
            is SS2CalraZoDevice ->
                requireActivity().let {
                    // The SS2 clip detail screen takes a Seat, so the device's fields are copied
                    // into one in constructor order.
                    startActivity(
                        CalraZoDetailActivity.createIntent(
                            it,
                            Seat(
                                device.identifier,
                                device.deviceName,
                                device.productName,
                                device.deviceSlug,
                                device.deviceImage,
                                device.deviceSeatImage,
                                device.vendorLogo,
                                device.vendorSlug,
                            ),
                        ),
                    )
                }

            else -> throw IllegalStateException(
                "Unknown device type: $device is used in " +
                    "${SettingsDevicesFragment::class.java.simpleName}" +
                    " navigateToDeviceDetail",
            )
        }
    }

    override fun navigateToAddDevice() {
        // Opens the in-app browser on the help URL and title taken from string resources.
        startActivity(
            BrowserActivity.createIntent(
                requireContext(),
                getString(R.string.no_clip_added_alert_need_help_browser_url),
                getString(R.string.no_clip_added_alert_need_help_browser_title),
            ),
        )
    }

    override fun navigateToPairing() {
        // Passing false marks this launch as outside the initial onboarding. That value becomes
        // the initialOnboarding flag in the product selection graph.
        startActivity(SS3ProductSelectionActivity.createIntent(requireContext(), false))
    }

    private fun onAddDeviceClick(view: View) {
        presenter.onPrimaryActionClicked()
    }

    private fun onBottomButtonClick(view: View) {
        presenter.onAddDeviceClicked()
    }

    override fun openLink(url: String) {
        // Hands the URL to an external app that handles ACTION_VIEW for it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun setDongleVisible(visible: Boolean) {
        // Shows or hides the no-clip-added section, which holds the help button.
        binding.noClipAddedLayout.setVisible(visible)
    }
}

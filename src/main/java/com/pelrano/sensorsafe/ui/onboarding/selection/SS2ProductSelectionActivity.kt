/*
 * Lets the user mark whether chest clips and OBD devices are missing by toggling two product
 * cards, reporting each new state to the presenter, which switches the continue button between its
 * active and disabled states. The presenter can also lock a card as disabled and already selected.
 * Continue and cancel go through the presenter, which starts either the OBD installation flow or
 * SS2 device discovery. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.pelrano.sensorsafe.ui.onboarding.selection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import app.ui.binding.ProductSelectionSs2Binding
import app.extensions.disableView
import javax.inject.Inject
import ellara.SS2ProductSelectionPresenter
import ellara.SS2ProductSelectionView

class SS2ProductSelectionActivity : BaseActivity(), SS2ProductSelectionView {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, SS2ProductSelectionActivity::class.java)
    }

    @Inject
    lateinit var presenter: SS2ProductSelectionPresenter

    /**
     * Inflated lazily without locking, so it is meant for main thread use only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProductSelectionSs2Binding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        presenter.attachView(this)

        binding.toolbar.toolbar.setNavigationOnClickListener { presenter.onCancel() }
        binding.navigationButton.setOnActiveClickListener { presenter.onContinue() }
        // A card's selected state means "none of these": an unselected card (false) that is
        // clicked becomes selected (true) and sends setNoChestClips(true). Clicks on a card that
        // is not enabled change nothing.
        binding.productCardSs2Seat.setCardOnClickListener {
            val isEnabled = binding.productCardSs2Seat.isEnabled
            val isSelected = binding.productCardSs2Seat.isSelected
            if (isEnabled) {
                binding.productCardSs2Seat.isSelected = !isSelected
                presenter.setNoChestClips(!isSelected)
            }
        }
        // Same toggle as the seat card: the new selected state is the value sent to
        // setNoObdDevices.
        binding.productCardSs2Obd.setCardOnClickListener {
            val isEnabled = binding.productCardSs2Obd.isEnabled
            val isSelected = binding.productCardSs2Obd.isSelected
            if (isEnabled) {
                binding.productCardSs2Obd.isSelected = !isSelected
                presenter.setNoObdDevices(!isSelected)
            }
        }
    }

    /**
     * Detaches before super.onDestroy so the presenter stops calling into a view that is being
     * destroyed.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun initViews() {
        App.applicationComponent
            .createSS2ProductSelectionComponent(SS2ProductSelectionActivityComponent.SS2ProductSelectionActivityModule(this))
            .inject(this)
    }

    private fun discoverDeviceIntent(): Intent {
        return DiscoverNewSS2DeviceActivity.createIntent(this)
    }

    private fun obdInstallationIntent(flow: EllaRaFlow) =
        ObdInstallationActivity.createIntent(this, flow)

    override fun showCountryCode(countryCode: String) {
        binding.contactSupport.setCountryCode(countryCode)
    }

    override fun showSetupIncomplete() {
        binding.navigationButton.state = StatefulButton.State.DisabledState()
    }

    override fun cancel() {
        finish()
    }

    /**
     * Starts SS2 device discovery without finishing this screen.
     */
    override fun closeFlow() {
        startActivity(discoverDeviceIntent())
    }

    override fun showSetupComplete() {
        binding.navigationButton.state = StatefulButton.State.ActiveState()
    }

    override fun startFlow(flow: EllaRaFlow) {
        startActivity(obdInstallationIntent(flow))
    }

    /**
     * After disableView, the card is forced to selected; the click handler only toggles it while
     * isEnabled is true.
     */
    override fun showNoObdDevices() {
        binding.productCardSs2Obd.disableView()
        binding.productCardSs2Obd.isSelected = true
    }

    override fun showNoChestClips() {
        binding.productCardSs2Seat.disableView()
        binding.productCardSs2Seat.isSelected = true
    }
}

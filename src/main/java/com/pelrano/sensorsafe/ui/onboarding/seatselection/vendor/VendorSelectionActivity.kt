/*
 * Shows the seat vendors available for one clip, whose MAC address and sensor series arrive as
 * intent extras, and hands every user action to the injected presenter, which drives the screen
 * back through the VendorSeatsView methods. initViews builds a subcomponent from the two extras
 * and injects the presenter, resource provider and adapter; onCreate uses the presenter right
 * after super.onCreate, so that injection must already have run. The show methods switch between
 * the list, with its manual button, and the loading view, which carries either a loading or a
 * retry state. Picking a seat opens personalization and finishes this screen, while a barcode scan
 * opens the scan result screen and keeps this one.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize.PersonalizeNewDeviceActivity
import com.pelrano.sensorsafe.ui.onboarding.seatselection.scanresult.ScanResultActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import app.ui.binding.VendorSelectionBinding
import app.extensions.requireIntentSerializableExtra as requireIntentSerializable
import app.extensions.requireIntentString as requireStringExtra
import javax.inject.Inject
import state.LoadState
import app.factories.ProductInfo
import resources.ResourceProvider
import app.seat.SensorSeries
import app.di.onboarding.VendorSeats
import app.di.onboarding.VendorSeatsAdapter
import app.di.onboarding.VendorSeatsPresenter
import app.di.onboarding.VendorSeatsView

class VendorSelectionActivity : BaseActivity(), VendorSeatsView {

    companion object {
        /**
         * The "mac" and "device_type" keys must match the ones initViews reads, and deviceType
         * goes in through the Serializable overload of putExtra to match the serializable read
         * there.
         */
        fun createIntent(
            context: Context,
            clipMacAddress: String,
            deviceType: SensorSeries
        ): Intent {
            return Intent(context, VendorSelectionActivity::class.java)
                .putExtra("mac", clipMacAddress)
                .putExtra("device_type", deviceType)
        }
    }

    /**
     * Lateinit, so any use before the inject call in initViews throws.
     */
    @Inject
    lateinit var presenter: VendorSeatsPresenter

    @Inject
    lateinit var res: ResourceProvider

    /**
     * Injected, and its seat click action is set in setupListeners, so a click before that is not
     * forwarded.
     */
    @Inject
    lateinit var vendorsAdapter: VendorSeatsAdapter

    /**
     * Inflated on first access without locking, so it must only be touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { VendorSelectionBinding.inflate(layoutInflater) }

    /**
     * Registered as a field initializer so registration happens before the activity starts; a scan
     * that returns no contents, such as a cancelled one, never reaches the presenter.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) {  result ->
        result.contents?.let { presenter.onScanResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)
        // Attached after the layout is set, so view calls from the presenter update views already
        // in the window.
        presenter.attachView(this)

        setupListeners()
    }

    private fun setupListeners() {
        binding.brandedToolbar.toolbar.setNavigationOnClickListener { presenter.close() }
        binding.vendorSelectionScan.setOnClickListener { presenter.onAddClicked() }
        binding.vendorsLoadingView.setOnRetryClickListener { presenter.reload() }
        // Each tapped seat's ProductInfo goes straight to the presenter, which decides whether to
        // open seat settings.
        vendorsAdapter.seatTypeOnClickAction = { productInfo -> presenter.onSeatSelected(productInfo) }
    }

    /**
     * Reads both extras and passes them with the activity into the module, which exposes them to
     * the presenter's dependencies.
     */
    override fun initViews() {
        val clipMacAddress = intent.requireStringExtra("mac")
        val deviceType: SensorSeries = intent.requireIntentSerializable("device_type", SensorSeries::class.java)

        App.applicationComponent
            .createVendorSelectionComponent(VendorSelectionActivityComponent.ManufacturerSelectionActivityModule(this, clipMacAddress, deviceType))
            .inject(this)
    }

    /**
     * Same view layout as showLoading; only the status set on the loading view differs.
     */
    override fun showTryAgain() {
        binding.vendorSelectionRecycler.isVisible = false
        binding.vendorsLoadingView.isVisible = true
        binding.vendorSelectionManual.isVisible = false
        binding.vendorsLoadingView.status = LoadState.RETRY
    }

    /**
     * Finishes after starting personalization, so back navigation skips the vendor list.
     */
    override fun openSeatSettings(clipMacAddress: String, seatProduct: ProductInfo, deviceType: SensorSeries) {
        startActivity(
            PersonalizeNewDeviceActivity.createIntent(this, clipMacAddress, seatProduct, deviceType)
        )

        close()
    }

    override fun showLoading() {
        binding.vendorSelectionRecycler.isVisible = false
        binding.vendorsLoadingView.isVisible = true
        binding.vendorSelectionManual.isVisible = false
        binding.vendorsLoadingView.status = LoadState.LOADING
    }

    // Opens the barcode scanner for EAN-13 codes; the result goes to the presenter.
    override fun refreshSeats() {
        // Only EAN-13 codes are accepted, with a beep on a successful read.
        val options = ScanOptions()
        options.setBeepEnabled(true)
        options.setDesiredBarcodeFormats(ScanOptions.EAN_13)

        scanLauncher.launch(options)
    }

    /**
     * Sets the layout manager and adapter on every call, then replaces the list contents with the
     * given vendors.
     */
    override fun showVendorSeats(vendors: List<VendorSeats>) {
        with(binding) {
            vendorSelectionRecycler.isVisible = true
            vendorsLoadingView.isVisible = false
            vendorSelectionManual.isVisible = true

            vendorSelectionRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = vendorsAdapter
                isNestedScrollingEnabled = false
            }

            vendorsAdapter.submitList(vendors)
        }
    }

    /**
     * Starts the scan result screen without finishing, so this list stays on the back stack.
     */
    override fun applyScanResult(scanResult: String, clipMacAddress: String, deviceType: SensorSeries) {
        startActivity(
            ScanResultActivity.createIntent(this, scanResult, clipMacAddress, deviceType)
        )
    }

    override fun close() = finish()
}

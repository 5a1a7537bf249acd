/*
 * Runs the screen that shows the result of matching a scanned seat barcode, as a passive view for
 * ScanResultPresenter. The barcode number, clip MAC address and sensor series come from the launch
 * intent and are passed to a subcomponent module, so the presenter receives them through
 * injection. The presenter calls back through the ScanResultView methods to show progress, a
 * found, not found or not permitted state, a seat photo, or to open the barcode scanner. Scanner
 * results go back to the presenter, and a confirmed seat leads on to personalization.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.scanresult

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize.PersonalizeNewDeviceActivity
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.ralnetra.sensorsafe.R
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.squareup.picasso.Picasso
import app.ui.binding.ScanResultBinding
import app.extensions.loadInto
import app.extensions.requireIntentSerializableExtra as requireIntentSerializable
import app.extensions.requireIntentString as requireIntentStringExtra
import javax.inject.Inject
import app.factories.ProductInfo
import app.seat.SensorSeries
import seatscan.ScanResultPresenter
import seatscan.ScanResultView

class ScanResultActivity : BaseActivity(), ScanResultView {

    companion object {

        /**
         * The three extra keys must match those read in initViews. The MAC address travels under
         * the key "mac".
         */
        fun createIntent(
            context: Context,
            barcodeNumber: String,
            calraZoMacAddress: String,
            deviceType: SensorSeries
        ): Intent {
            return Intent(context, ScanResultActivity::class.java).apply {
                putExtra("barcode_number", barcodeNumber)
                putExtra("mac", calraZoMacAddress)
                putExtra("device_type", deviceType)
            }
        }
    }

    @Inject
    lateinit var presenter: ScanResultPresenter

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ScanResultBinding.inflate(layoutInflater)
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * activity is being constructed, before it is started, which is when AndroidX allows it.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        onScanResult(result)
    }

    private fun onScanResult(result: ScanIntentResult) {
        // The contents are null when no barcode was read, for example when the scanner is
        // cancelled. In that case nothing reaches the presenter and the current state stays on
        // screen.
        result.contents?.let { presenter.onSeatScanned(it) }
    }

    override fun initViews() {
        val barcodeNumber = intent.requireIntentStringExtra("barcode_number")
        val calraZoMacAddress = intent.requireIntentStringExtra("mac")
        val deviceType = intent.requireIntentSerializable("device_type", SensorSeries::class.java)
        val component = App.applicationComponent
            .createScanResultActivityComponent(
                ScanResultActivityComponent.ScanResultActivityModule(
                    this,
                    barcodeNumber,
                    calraZoMacAddress,
                    deviceType
                )
            )
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)

        presenter.attachView(this)

        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // The button always calls onTryAgainClicked, whatever label it shows. This covers the
        // confirm label set by showSeatFound, so the presenter must tell the states apart itself.
        binding.statefulButton.setOnActiveClickListener { presenter.onTryAgainClicked() }

        // On a size change, let the image holder fill the scroll view height left over by the content
        binding.imageHolder?.addOnLayoutChangeListener { view, i, i2, i3, i4, i5, i6, i7, i8 ->
            val oldBounds = Rect(i5, i6, i7, i8)
            val newBounds = Rect(i, i2, i3, i4)
            if (newBounds.width() != oldBounds.width() || newBounds.height() != oldBounds.height()) {
                val contentHeight =
                    (binding.scrollView.getChildAt(0)?.height ?: 0) - newBounds.height()
                val scrollViewHeight =
                    binding.scrollView.bottom - binding.scrollView.top - contentHeight
                val layoutParams = binding.scrollView.layoutParams as? ViewGroup.MarginLayoutParams
                binding.imageHolder.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, scrollViewHeight
                                - (layoutParams?.topMargin ?: 0)
                    )
                binding.imageHolder.requestLayout()
            }
        }
    }

    private fun onNavigationClick(view: View) {
        presenter.onBackClicked()
    }

    override fun showProgress() {
        binding.statefulButton.setState(StatefulButton.State.ProgressState)
    }

    override fun showSeatFound() {
        // All three result states set the icon, make the title and description visible and set the
        // button label. They differ only in their resources.
        binding.stateIcon.setImageResource(R.drawable.ic_check_mark)
        binding.title.isVisible = true
        binding.description.isVisible = true
        binding.title.setText(getString(R.string.device_found_title))
        binding.description.setText(R.string.device_found_confirm)
        binding.statefulButton.setState(
            StatefulButton.State.ActiveState(getString(R.string.scan_seat_result_confirm_seat))
        )
    }

    override fun showSeatNotFound() {
        binding.stateIcon.setImageResource(R.drawable.ic_question_mark)
        binding.title.isVisible = true
        binding.description.isVisible = true
        binding.title.setText(getString(R.string.car_seat_not_found_title))
        binding.description.setText(R.string.car_seat_not_found_text)
        binding.statefulButton.setState(
            StatefulButton.State.ActiveState(getString(R.string.try_again))
        )
    }

    override fun showSeatNotPermitted() {
        binding.stateIcon.setImageResource(R.drawable.ic_exclamation_mark)
        binding.title.isVisible = true
        binding.description.isVisible = true
        binding.title.setText(getString(R.string.car_seat_not_permitted_title))
        binding.description.setText(R.string.car_seat_not_permitted_text)
        binding.statefulButton.setState(
            StatefulButton.State.ActiveState(getString(R.string.try_again))
        )
    }

    override fun setCountryCode(countryCode: String) {
        binding.contactSupport.setCountryCode(countryCode)
    }

    override fun showPhoto(photo: String) {
        // A new Picasso instance is built for each call, and the placeholder stays visible until
        // the photo has loaded.
        val picasso = Picasso.Builder(this@ScanResultActivity).build()
        binding.seatImage.loadInto(
            picasso,
            photo,
            placeholder = R.drawable.solution_m
        )
    }

    override fun launchScanner() {
        scanLauncher.launch(
            ScanOptions().apply {
                setBeepEnabled(true)
                // Only EAN-13 codes are accepted. Whatever the scanner reads arrives in
                // onScanResult.
                setDesiredBarcodeFormats(ScanOptions.EAN_13)
            }
        )
    }

    override fun navigateToPersonalize(
        clipMacAddress: String,
        seatProduct: ProductInfo,
        deviceType: SensorSeries
    ) {
        startActivity(PersonalizeNewDeviceActivity.createIntent(this, clipMacAddress, seatProduct, deviceType))
        // The result screen is finished, so going back from personalization does not return here.
        finish()
    }

    override fun close() {
        finish()
    }
}

/*
 * Lists the seat products for a vendor and device type so the user can pick one, while an injected
 * presenter loads the list and chooses the next screen. Vendor slug, clip MAC address and device
 * type arrive as intent extras and feed the Dagger subcomponent that builds the presenter and the
 * adapter. The presenter moves the screen between loading, list and retry states, and each state
 * swaps the recycler for the shared no-items view or back. Both navigation paths start the next
 * screen and then finish this one.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.type

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.seat.SensorSeries
import com.pelrano.sensorsafe.App
import app.factories.ProductInfo as SeatProduct
import com.pelrano.sensorsafe.databinding.TypeSelectionBinding
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize.PersonalizeNewDeviceActivity
import app.extensions.hideView as hide
import app.extensions.showView as show
import app.extensions.requireIntentString as stringExtra
import app.base.BaseActivity
import com.pelrano.sensorsafe.ui.common.noitems.RecyclerStateStatus
import com.pelrano.sensorsafe.ui.onboarding.seatselection.seatcustomization.SeatCustomizationActivity
import javax.inject.Inject

class TypeSelectionActivity : BaseActivity(), TypeSelectionView {

    companion object {
        fun newIntent(
            context: Context,
            vendorSlug: String,
            clipMacAddress: String,
            deviceType: SensorSeries
        ): Intent =
                Intent(context, TypeSelectionActivity::class.java).apply {
                    // Keys must match those read in initViews; device_type travels as a
                    // Serializable.
                    putExtra("vendor_slug", vendorSlug)
                    putExtra("device_type", deviceType)
                    putExtra("mac", clipMacAddress)
                }
    }

    @Inject
    lateinit var presenter: TypeSelectionPresenter

    @Inject
    lateinit var adapter: TypeSelectionAdapter

    private val binding: TypeSelectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        TypeSelectionBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val vendorSlug = intent.stringExtra("vendor_slug")
        // A missing device_type extra yields null, and the cast to the non-null SensorSeries then
        // throws.
        val deviceType = intent.getSerializableExtra("device_type") as SensorSeries
        val clipMacAddress = intent.stringExtra("mac")
        App.applicationComponent
                .plus(
                        TypeSelectionActivityComponent.TypeSelectionActivityModule(
                                this,
                                vendorSlug,
                                clipMacAddress,
                                deviceType
                        )
                )
                .inject(this)
    }

    override fun navigateToPersonalize(clipMacAddress: String, seatProduct: SeatProduct) {
        // The device type is read from this activity's intent again, with the same cast as
        // initViews, rather than passed in by the presenter. finish() runs after the start so this
        // screen leaves the back stack.
        startActivity(PersonalizeNewDeviceActivity.createIntent(this, clipMacAddress, seatProduct, intent.getSerializableExtra("device_type") as SensorSeries))
        finish()
    }

    override fun showLoading() {
        // Loading and retry use the same no-items view and differ only in the status set on it.
        // The recycler stays hidden until showSeats is called.
        binding.typeSelectionRecycler.hide()
        binding.typeSelectionNoItems.show()
        binding.typeSelectionNoItems.setStatus(RecyclerStateStatus.LOADING)
    }

    override fun navigateToCustomization(clipMacAddress: String, seatProduct: SeatProduct) {
        startActivity(SeatCustomizationActivity.newIntent(this, clipMacAddress, seatProduct))
        finish()
    }

    override fun close() {
        finish()
    }

    override fun showSeats(seats: List<SeatProduct>) {
        // The list goes to the adapter before the recycler is shown, so the recycler appears with
        // the new items rather than stale ones.
        adapter.submitList(seats)
        binding.typeSelectionRecycler.show()
        binding.typeSelectionNoItems.hide()
    }

    override fun showRetry() {
        binding.typeSelectionRecycler.hide()
        binding.typeSelectionNoItems.show()
        binding.typeSelectionNoItems.setStatus(RecyclerStateStatus.RETRY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter.attachView(this)
        binding.typeSelectionRecycler.adapter = adapter
        // Retry and back taps are forwarded to the presenter with no handling here.
        binding.typeSelectionNoItems.onRetryClickListener = { presenter.onRetryClicked() }
        binding.typeSelectionBack.setOnClickListener { presenter.onBackClicked() }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}

/*
 * Shows the car-seat placement screen for one manual: the seating position and seat installation
 * guidance, the chosen vehicle's year, brand and model, and a fallback for when there is no
 * internet. The fragment is a passive view. Taps are forwarded to PlacementPresenter, and the
 * presenter calls back through the PlacementView methods to fill views or open the year, brand and
 * model picker activities. The manual id goes from newInstance into the fragment arguments, then
 * through initComponent into the injection module. The presenter is attached in onViewCreated,
 * after the click listeners are set, and detached in onDestroyView.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.MyVehicle
import com.pelrano.sensorsafe.databinding.FragmentPlacementBinding
import app.fragmentbinding.viewBinding
import resources.ResourceProvider
import app.extensions.hideView as hide
import app.extensions.setVisible
import app.extensions.showView as show
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.manuals.detail.placement.brand.VehicleBrandActivity
import com.pelrano.sensorsafe.ui.manuals.detail.placement.model.VehicleModelActivity
import com.pelrano.sensorsafe.ui.manuals.detail.placement.year.VehicleYearActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class PlacementFragment : BaseFragment(R.layout.fragment_placement), PlacementView {

    private val binding by viewBinding(FragmentPlacementBinding::bind)

    @Inject
    lateinit var presenter: PlacementPresenter

    @Inject
    lateinit var res: ResourceProvider

    companion object Factory {
        fun newInstance(manualId: Int): PlacementFragment {
            return PlacementFragment().apply {
                val b = Bundle()
                // The key must match the one read in initComponent, or the presenter gets -1
                // instead of the manual id.
                b.putInt("manual_id", manualId)
                arguments = b
            }
        }
    }

    /**
     * Only the arrow's visibility changes; the model row's click listener stays active either way.
     */
    override fun setModelArrowVisible(visible: Boolean) {
        binding.fragmentPlacementVehicleModelArrow.setVisible(visible)
    }

    /**
     * With an empty year, the block is dimmed to 40% opacity and the three texts keep whatever
     * they showed before. Brand and model are only written when a year is present.
     */
    override fun showVehicleInfo(myVehicle: MyVehicle) {
        if (myVehicle.year.isEmpty()) {
            binding.fragmentPlacementAdditionalInfo.apply {
                alpha = 0.4f
            }
        } else {
            binding.fragmentPlacementAdditionalInfo.apply {
                alpha = 1f
            }
            binding.fragmentPlacementVehicleYearText.text = myVehicle.year
            binding.fragmentPlacementVehicleBrandText.text = myVehicle.brand
            binding.fragmentPlacementVehicleModelText.text = myVehicle.model
        }
    }

    /**
     * showContent and showNoInternet toggle the same two layouts in opposite directions, so only
     * one of them is visible at a time.
     */
    override fun showContent() {
        binding.fragmentPlacementLayout.show()
        binding.noInternetLayout.hide()
    }

    override fun openYearPicker() {
        startActivity(VehicleYearActivity.createIntent(requireContext()))
    }

    override fun openBrandPicker() {
        startActivity(VehicleBrandActivity.createIntent(requireContext()))
    }

    /**
     * colorId goes straight to setColorFilter as a color value, so the caller must pass a resolved
     * color and not a resource id. SRC_IN repaints every non-transparent pixel of the image in
     * that color.
     */
    override fun showSeatingPosition(text: String, imageResId: Int, colorId: Int) {
        binding.fragmentPlacementOutboardSeatingPositionText.text = text
        binding.seatingPositionImage.apply {
            setImageResource(imageResId)
            setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun showNoInternet() {
        binding.fragmentPlacementLayout.hide()
        binding.noInternetLayout.show()
    }

    override fun showSeatInstallation(text: String, imageResId: Int, colorId: Int) {
        binding.fragmentPlacementSeatInstallationText.text = text
        binding.seatInstallationImage.apply {
            setImageResource(imageResId)
            setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
        }

    }

    /**
     * When there are no arguments, the module gets -1. When arguments exist but lack the key,
     * Bundle.getInt returns 0.
     */
    override fun initComponent() {
        App.applicationComponent
            .placementFragmentComponent(PlacementFragmentComponent.PlacementFragmentModule(this, arguments?.getInt("manual_id") ?: -1))
            .inject(this)
    }

    /**
     * Detaching before super stops the presenter from calling view methods that touch the binding
     * while the view is being torn down.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * This runs on every return to the fragment, for example after a picker activity finishes, so
     * the presenter can reload the vehicle info.
     */
    override fun onResume() {
        presenter.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vehicleInfo.content.setOnClickListener { presenter.onVehicleInfoClick() }
        binding.year.setOnClickListener { presenter.onYearClick() }
        binding.brand.setOnClickListener { presenter.onBrandClick() }
        binding.model.setOnClickListener { presenter.onModelClick() }
        // Attaching last ensures every click listener is set before the presenter can start
        // driving the view.
        presenter.attachView(this)
    }

    override fun openModelPicker() {
        startActivity(VehicleModelActivity.createIntent(requireContext()))
    }
}

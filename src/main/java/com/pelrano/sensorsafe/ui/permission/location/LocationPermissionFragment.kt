/*
 * Hosts the location-permission flow. The presenter picks which step to show, and this fragment
 * swaps the matching child fragment into its content container. Children get the presenter through
 * getRequester, so their taps lead back into this fragment's request methods. Each system
 * permission answer is reduced to one granted flag and passed back to the presenter. Injection
 * runs in initComponent, the presenter is attached once the view exists and detached before it is
 * destroyed, and a grant is passed on to the hosting activity.
 */
package com.pelrano.sensorsafe.ui.permission.location

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pelrano.sensorsafe.App
import app.factory.context.IntentHelper
import com.pelrano.sensorsafe.tools.permission.LocationPermissionAvailabilityChecker
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class LocationPermissionFragment :
    BaseFragment(R.layout.fragment_location_permission),
    LocationPermissionView,
    RequesterProvider {

    @Inject
    lateinit var presenter: LocationPermissionPresenter

    @Inject
    lateinit var intentHelper: IntentHelper
    /**
     * Set from the hosting activity in onViewCreated; the cast throws if that activity does not
     * implement LocationPermissionListener.
     */
    private lateinit var locationPermissionListener: LocationPermissionListener

    override fun initComponent() {
        App.applicationComponent
            .createLocationPermissionFragmentComponent(
                LocationPermissionFragmentComponent.LocationPermissionFragmentModule(this)
            )
            .inject(this)
    }

    /**
     * Gives children the injected presenter itself, so injection must have run before any child
     * calls this from its own onViewCreated.
     */
    override fun getRequester(): Requester = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before attachView so the listener is ready if the presenter calls back while
        // attaching.
        locationPermissionListener = requireActivity() as LocationPermissionListener
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // Detached before super, mirroring the attach in onViewCreated.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showLocationPermissionRequest() {
        replaceChildFragment(RequestLocationPermissionFragment())
    }

    override fun showBackgroundPermissionRequest() {
        replaceChildFragment(RequestLocationBackgroundPermissionFragment())
    }

    override fun showRecoverPermanentlyDeniedRequest() {
        replaceChildFragment(RequestRecoverPermanentlyDeniedLocationPermissionFragment())
    }

    override fun openAppSettings() {
        startActivity(intentHelper.createAppSettingsIntent(requireContext()))
    }

    /**
     * The code 113 must match the branch in onRequestPermissionsResult that reports a foreground
     * result.
     */
    override fun requestForegroundPermissions() {
        requestPermissions(
            LocationPermissionAvailabilityChecker.foregroundRequest,
            113
        )
    }

    /**
     * The code 102 must match the branch in onRequestPermissionsResult that reports a background
     * result.
     */
    override fun requestBackgroundPermissions() {
        requestPermissions(
            LocationPermissionAvailabilityChecker.backgroundRequest,
            102
        )
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code is ignored. Example: results [GRANTED, DENIED] under 113 report
        // false, because every entry must be granted.
        when (requestCode) {
            113 -> {
                // An empty grantResults, as after a cancelled dialog, counts as denied even though
                // all() is true on an empty array.
                presenter.onForegroundPermissionResult(grantResults.isNotEmpty() && grantResults.all {
                    it == PackageManager.PERMISSION_GRANTED
                })
            }
            102 -> {
                presenter.onBackgroundPermissionResult(grantResults.isNotEmpty() && grantResults.all {
                    it == PackageManager.PERMISSION_GRANTED
                })
            }
        }
    }

    override fun onLocationPermissionGranted() {
        locationPermissionListener.onPermissionGranted()
    }

    private fun replaceChildFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        // Replace rather than add keeps only one step in the container. commit is asynchronous, so
        // the new child appears once pending transactions run.
        transaction.replace(R.id.location_permission_content, fragment)
        transaction.commit()
    }
}

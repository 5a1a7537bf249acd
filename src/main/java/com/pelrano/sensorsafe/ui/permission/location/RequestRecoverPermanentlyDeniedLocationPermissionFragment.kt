/*
 * Shows the recovery step used after location permission has been permanently denied, as a child
 * of the parent permission fragment. Allow and Open Settings taps go to the presenter. The
 * presenter calls back through startPermissionRequest, requestPermissionAgain or
 * openRecoverySettings, and each of these forwards to the parent's Requester. The presenter is
 * also told each time the fragment resumes, so it can re-check the state when the user returns to
 * this screen.
 */
package com.pelrano.sensorsafe.ui.permission.location

import android.os.Build
import android.os.Bundle
import android.view.View
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.FragmentRequestRecoverPermanentlyDeniedLocationBackgroundPermissionBinding
import app.fragmentbinding.viewBinding
import app.extensions.fromHtml2 as formatText
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class RequestRecoverPermanentlyDeniedLocationPermissionFragment :
    BaseFragment(R.layout.fragment_request_recover_permanently_denied_location_background_permission),
    RequestRecoverView {

    private val binding by viewBinding(FragmentRequestRecoverPermanentlyDeniedLocationBackgroundPermissionBinding::bind)

    @Inject
    lateinit var presenter: RequestRecoverPresenter

    private lateinit var requester: Requester

    override fun initComponent() {
        App.applicationComponent
            .createRequestRecoverPermanentlyDeniedLocationPermissionFragmentComponent(
                RequestRecoverPermanentlyDeniedLocationPermissionFragmentComponent.RequestRecoverPermanentlyDeniedLocationPermissionFragmentModule(this)
            )
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs a RequesterProvider parent; it is fetched before attachView so any callback during
        // attach has a requester.
        requester = (requireParentFragment() as RequesterProvider).getRequester()
        presenter.attachView(this)
        binding.buttonAllow.setOnClickListener {
            presenter.onAllowClicked()
        }
        binding.buttonOpenSettings.setOnClickListener {
            presenter.onOpenSettingsClicked()
        }
        formatLabels()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated, so the presenter is
        // already attached when this fires.
        presenter.onResume()
    }

    override fun showCountryCode(countryCode: String) {
        binding.countryCodeLabel.setCountryCode(countryCode)
    }

    private fun formatLabels() {
        // Same formatting as the background step with two more labels; below API N every text
        // stays unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            listOf(
                binding.labelGrantLocationAccessMessage,
                binding.labelStep1,
                binding.labelStep2,
                binding.labelEnableFakhe,
                binding.labelEnableDetectionBody,
                binding.labelEnableMcdr,
                binding.labelAppName
            ).forEach { it.text = it.text.toString().formatText() }
        }
    }

    /**
     * Starting here maps to retryRequest on the requester, not to startBackgroundRequest as in the
     * background step.
     */
    override fun startPermissionRequest() {
        requester.retryRequest()
    }

    override fun requestPermissionAgain() {
        requester.requestAgain()
    }

    override fun openRecoverySettings() {
        requester.openRecoverySettings()
    }
}

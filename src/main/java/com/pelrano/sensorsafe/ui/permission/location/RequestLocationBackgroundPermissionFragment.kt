/*
 * Shows the background-location step inside the parent permission fragment. Allow and Deny taps go
 * to this fragment's presenter. The presenter answers by calling startPermissionRequest or
 * retryPermissionRequest, and both forward to the Requester taken from the parent. The requester
 * and click listeners are set up in onViewCreated, and the presenter is detached in onDestroyView.
 */
package com.pelrano.sensorsafe.ui.permission.location

import android.os.Build
import android.os.Bundle
import android.view.View
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.FragmentRequestLocationBackgroundPermissionBinding
import app.fragmentbinding.viewBinding
import app.extensions.fromHtml2 as formatText
import app.factory.context.IntentHelper
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class RequestLocationBackgroundPermissionFragment :
    BaseFragment(R.layout.fragment_request_location_background_permission),
    RequestLocationBackgroundView {

    private val binding by viewBinding(FragmentRequestLocationBackgroundPermissionBinding::bind)

    @Inject
    lateinit var presenter: RequestLocationBackgroundPresenter

    @Inject
    lateinit var intentHelper: IntentHelper

    private lateinit var requester: Requester

    override fun initComponent() {
        App.applicationComponent
            .createRequestLocationBackgroundFragmentComponent(
                RequestLocationBackgroundPermissionFragmentComponent.RequestLocationBackgroundFragmentModule(this)
            )
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails unless the parent is a RequesterProvider such as
        // LocationPermissionFragment. It is fetched before attachView so presenter callbacks can
        // use it.
        requester = (requireParentFragment() as RequesterProvider).getRequester()
        presenter.attachView(this)
        binding.buttonAllow.setOnClickListener {
            presenter.onAllowClicked()
        }
        binding.buttonDeny.setOnClickListener {
            presenter.onDenyClicked()
        }
        formatLabels()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    private fun formatLabels() {
        // Below API N the labels keep their text unchanged. From N on, each label's current text
        // is replaced by the result of the aliased fromHtml2 extension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            listOf(
                binding.labelGrantLocationAccessMessage,
                binding.labelStep1,
                binding.labelStep2,
                binding.labelEnableFakhe,
                binding.labelEnableMcdr
            ).forEach { it.text = it.text.toString().formatText() }
        }
    }

    override fun showCountryCode(countryCode: String) {
        binding.countryCodeLabel.setCountryCode(countryCode)
    }

    override fun startPermissionRequest() {
        requester.startBackgroundRequest()
    }

    override fun retryPermissionRequest() {
        requester.retryRequest()
    }

}

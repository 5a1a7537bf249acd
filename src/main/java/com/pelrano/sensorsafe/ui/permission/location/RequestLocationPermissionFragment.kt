/*
 * Shows the first, foreground location-permission step as a child of the parent permission
 * fragment. The Allow tap goes to the presenter, which calls requestLocationPermission. That call
 * is forwarded to the Requester taken from the parent, so the system dialog and its result are
 * handled there.
 */
package com.pelrano.sensorsafe.ui.permission.location

import android.os.Bundle
import android.view.View
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.FragmentRequestLocationPermissionBinding
import app.fragmentbinding.viewBinding
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class RequestLocationPermissionFragment : BaseFragment(R.layout.fragment_request_location_permission),
                                          RequestLocationView {

    private val binding by viewBinding(FragmentRequestLocationPermissionBinding::bind)

    @Inject
    lateinit var presenter: RequestLocationPresenter

    private lateinit var requester: Requester

    override fun initComponent() {
        App.applicationComponent
            .createRequestLocationPermissionFragmentComponent(
                RequestLocationPermissionFragmentComponent.RequestLocationPermissionFragmentModule(this)
            )
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a parent that implements RequesterProvider. It is assigned before attachView so
        // the presenter can trigger a request straight away.
        requester = (requireParentFragment() as RequesterProvider).getRequester()
        presenter.attachView(this)
        binding.buttonAllow.setOnClickListener {
            presenter.onAllowClicked()
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showCountryCode(countryCode: String) {
        // The country code goes to the usage-reason label, not to a separate country label as in
        // the other steps.
        binding.labelLocationUsageReason.setCountryCode(countryCode)
    }

    override fun requestLocationPermission() {
        requester.requestLocationPermission()
    }
}

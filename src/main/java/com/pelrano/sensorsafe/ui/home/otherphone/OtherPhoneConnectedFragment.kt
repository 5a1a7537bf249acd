/*
 * Hosts a HomePresenter on a screen that only shows a support contact and can switch back to the
 * home screen. The presenter is attached once the view exists and detached when the view goes
 * away. The two HomeView calls answered here are the only ways the presenter changes this screen.
 */
package com.pelrano.sensorsafe.ui.home.otherphone

import android.os.Bundle
import android.view.View
import app.fragmentbinding.viewBinding
import app.ui.binding.OtherPhoneConnectedBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import devicehome.HomePresenter
import devicehome.HomeView
import javax.inject.Inject

/**
 * Home tab shown while a registered device cannot be connected because another phone holds its
 * connection. It offers contact support for the user's country and goes back to the normal home
 * screen as soon as one of the devices is connected to this phone again.
 */
class OtherPhoneConnectedFragment : BaseFragment(R.layout.fragment_other_phone_connected), HomeView {

    @Inject
    lateinit var presenter: HomePresenter

    private val binding: OtherPhoneConnectedBinding by viewBinding(OtherPhoneConnectedBinding::bind)

    companion object {
        // Takes no arguments; everything the screen shows comes from the presenter.
        fun newInstance(): OtherPhoneConnectedFragment = OtherPhoneConnectedFragment()
    }

    override fun initComponent() {
        App.applicationComponent
            .createOtherPhoneConnectedFragmentComponent(
                OtherPhoneConnectedFragmentComponent.OtherPhoneConnectedFragmentModule(this)
            )
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after the view exists, since showError writes into the binding.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Here the view is torn down first and the presenter is detached afterwards.
        presenter.detachView()
    }

    /** The presenter hands over the account's country code for the support contact. */
    override fun showError(message: String) {
        binding.otherPhoneConnectedSupport.setCountryCode(message)
    }

    /** Assumes the hosting activity is MainActivity, like the other home fragments. */
    override fun showHomeScreen() {
        (activity as? MainActivity)?.showSync()
    }
}

/*
 * Hosts a LocationPermissionFragment during onboarding. When the fragment reports that the
 * permission was granted, the event goes to the presenter, and the presenter's
 * navigateToSpokenNotifications callback opens the spoken-notifications step and closes this
 * screen. The presenter is injected in initViews and stays bound from onCreate until onDestroy.
 */
package com.pelrano.sensorsafe.ui.onboarding.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelrano.sensorsafe.App
import app.base.BaseActivity
import com.pelrano.sensorsafe.ui.onboarding.spokennotifications.SetupSpokenNotificationsActivity
import com.pelrano.sensorsafe.ui.permission.location.LocationPermissionFragment
import com.pelrano.sensorsafe.ui.permission.location.LocationPermissionListener
import com.pelrano.sensorsafe.databinding.OnboardingLocationBinding
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class OnboardingLocationPermissionActivity : BaseActivity(), OnboardingLocationView,
        LocationPermissionListener {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingLocationPermissionActivity::class.java)
        }
    }
    @Inject
    lateinit var presenter: OnboardingLocationPresenter

    private val binding by lazy(LazyThreadSafetyMode.NONE) { OnboardingLocationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        presenter.attachView(this)

        // Using replace means the container holds only this new fragment each time onCreate runs.
        supportFragmentManager.beginTransaction()
                .replace(R.id.onboarding_location_permission_content, LocationPermissionFragment())
                .commit()
    }

    override fun initViews() {
        App.applicationComponent
                .plus(OnboardingLocationPermissionActivityComponent.OnboardingLocationPermissionActivityModule(this))
                .inject(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The grant reaches the presenter as a continue click, so the presenter decides when to
     * navigate.
     */
    override fun onPermissionGranted() {
        presenter.onContinueClicked()
    }

    override fun navigateToSpokenNotifications() {
        startActivity(SetupSpokenNotificationsActivity.createIntent(this))
        // Finishing removes this screen from the back stack, so pressing Back on the next step
        // does not return here.
        finish()
    }
}

/*
 * Hosts a settings screen that asks for location permission. onCreate inflates the layout,
 * attaches this activity to the injected presenter and puts a LocationPermissionFragment in the
 * content container. The activity closes itself once the permission is granted. onCreate relies on
 * initViews having already injected the presenter, or the lateinit access throws.
 */
package com.pelrano.sensorsafe.ui.settings.permissions.location

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.ActivityBinding
import app.di.holder.MvpView
import app.base.BaseActivity
import com.pelrano.sensorsafe.ui.permission.location.LocationPermissionFragment
import com.pelrano.sensorsafe.ui.permission.location.LocationPermissionListener
import com.ralnetra.sensorsafe.R

import javax.inject.Inject

/**
 * Displays Location permissions.
 */
class SettingsLocationPermissionActivity : BaseActivity(), MvpView, LocationPermissionListener {

    @Inject
    lateinit var presenter: SettingsLocationPermissionPresenter

    /**
     * Created on first access without locking; setContentView in onCreate is that first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        App.applicationComponent
                .plus(SettingsLocationPermissionActivityComponent.SettingsLocationPermissionActivityModule(this))
                .inject(this)
    }

    /**
     * Invoked through LocationPermissionListener; finishing returns to whichever screen launched
     * this one.
     */
    override fun onPermissionGranted() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter.attachView(this)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Using replace rather than add means a recreated activity swaps out any restored fragment
        // instead of stacking a second copy.
        fragmentTransaction.replace(R.id.settings_location_permission_content, LocationPermissionFragment())
        fragmentTransaction.commit()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object IntentFactory {

        /**
         * The intent carries no extras.
         */
        fun createIntent(context: Context) = Intent(
                context,
                SettingsLocationPermissionActivity::class.java
        )
    }
}

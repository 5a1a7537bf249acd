/*
 * Screen where the user picks which product to add. It injects an AddObdPresenter through a
 * per-activity Dagger subcomponent and forwards card taps, the toolbar up button and system back
 * to that presenter. It then turns the presenter's view callbacks into navigation. Callbacks that
 * start a setup flow first check scan prerequisites. When those are not met, they open the
 * permissions screen with a matching entry point instead.
 */
package com.pelrano.sensorsafe.ss3.ui.productselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import app.home.items.PermissionEntryPoint
import app.obd.AddObdPresenter
import app.obd.AddObdView
import app.ui.binding.ProductSelectionBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.DiscoverNewDeviceActivity
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.pelrano.sensorsafe.tools.prerequisite.PrerequisiteManager
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.pelrano.sensorsafe.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.sensorsafe.ui.onboarding.selection.SS2ProductSelectionActivity
import javax.inject.Inject

class SS3ProductSelectionActivity : BaseActivity(), AddObdView {

    /**
     * Set by inject in initViews. It must be set before onCreate reaches bindView, or reading it
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AddObdPresenter

    /**
     * Inflated on first access, which is setContentView in onCreate. NONE skips locking, since the
     * binding is only read from UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ProductSelectionBinding.inflate(layoutInflater) }

    override fun initViews() {
        // A missing extra defaults to false. The flag goes into the module, which exposes it to
        // the injection graph.
        val initialOnboarding = intent.getBooleanExtra(INITIAL_ONBOARDING_KEY, false)
        App.applicationComponent
            .createSS3ProductSelectionComponent(SS3ProductSelectionActivityComponent.SS3ProductSelectionActivityModule(this, initialOnboarding))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)

        // Bound only after the layout is set, so any callback the presenter makes on binding finds
        // the views in place.
        presenter.bindView(this)

        binding.run {
            // The SS2/OBD card asks the presenter to load registered devices, while the SS3 card
            // confirms. Both choices are decided by the presenter, not here.
            binding.productCardSs2Obd.setCardOnClickListener {
                presenter.loadRegisteredDevices()
            }
            productCardSs3.setCardOnClickListener {
                presenter.onConfirmClicked()
            }
        }
        binding.brandedToolbar.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // This callback is enabled and tied to this activity's lifecycle, so it takes over back.
        // The activity no longer finishes itself on back, and the presenter's onAddDeviceClicked
        // decides what happens.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onAddDeviceClicked()
            }
        })
    }

    private fun onNavigationClick(view: View) {
        // Routes the toolbar's up tap through the dispatcher so it reaches the same callback as
        // system back.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun showChooser() {
        binding.run {
            brandedToolbar.initialize()
        }
    }

    override fun showNoAccount() {
        finish()
    }

    override fun showAddDevice() {
        // Opens the main screen and removes this one from the back stack.
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    override fun showAccountName(countryCode: String) {
        binding.contactSupport.setCountryCode(countryCode)
    }

    override fun showLoading() {
        // Opens device discovery when scanning is possible. Otherwise it opens the permissions
        // screen with the AddSS3Clip entry point. This activity stays open underneath.
        val isReady = PrerequisiteManager().currentStatus(this).canScanForDevices()
        if (isReady) {
            startActivity(DiscoverNewDeviceActivity.createIntent(this))
        } else {
            startActivity(PermissionsActivity.createIntent(this, PermissionEntryPoint.AddSS3Clip))
        }
    }

    override fun setContinueEnabled(obd: Boolean) {
        // There are four outcomes. Ready with obd true opens OBD installation with
        // EllaRaFlow(true, true). Ready with obd false opens SS2 product selection. Not ready
        // opens the permissions screen with AddSS2ObdAndClip or AddSS2Selection respectively.
        val isReady = PrerequisiteManager().currentStatus(this).canScanForDevices()
        if (isReady) {
            if (obd) { // obd checked
                val setupFlow = EllaRaFlow(true, true)
                startActivity(ObdInstallationActivity.createIntent(this, setupFlow))
            } else {
                startActivity(SS2ProductSelectionActivity.createIntent(this))
            }
        } else {
            if (obd) {
                startActivity(PermissionsActivity.createIntent(this, PermissionEntryPoint.AddSS2ObdAndClip))
            } else {
                startActivity(PermissionsActivity.createIntent(this, PermissionEntryPoint.AddSS2Selection))
            }
        }
    }

    companion object IntentFactory {
        /**
         * Shared by createIntent, which writes the extra, and initViews, which reads it.
         */
        private const val INITIAL_ONBOARDING_KEY = "initial_onboarding"
        fun createIntent(context: Context, initialOnboarding: Boolean): Intent {
            return Intent(context, SS3ProductSelectionActivity::class.java)
                .putExtra(INITIAL_ONBOARDING_KEY, initialOnboarding)
        }
    }
}

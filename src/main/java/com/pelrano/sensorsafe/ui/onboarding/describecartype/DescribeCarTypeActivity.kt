/*
 * Hosts the car-type step of onboarding. It reads a sensor device, a list of allowed car types, an
 * EllaRaFlow and a boolean from its launch intent, builds a per-screen injection component from
 * them, and shows a CarTypeFragment whose selection is forwarded to the presenter. As the
 * DescribeCarTypeView it shows the car-type list or an OBD dialog, or leaves for the main screen,
 * device discovery or notification sensitivity. The presenter must be injected before onCreate
 * attaches the view, and it is cleared in onDestroy. The snackbar manager is attached only between
 * onResume and onPause.
 */
package com.pelrano.sensorsafe.ui.onboarding.describecartype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import cartypepresentation.DescribeCarTypePresenter
import cartypepresentation.DescribeCarTypeView
import com.ralnetra.sensorsafe.R
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.cartype.CarTypeFragment
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.sensorsafe.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import dialog.AppDialogBuilder
import app.extensions.parcelableExtra as requireIntentParcelableExtra
import app.extensions.requireIntentParcelableList
import app.snackbar.SnackbarManager
import app.ui.binding.CarTypeBinding
import javax.inject.Inject

class DescribeCarTypeActivity : BaseActivity(), DescribeCarTypeView {

    @Inject
    lateinit var presenter: DescribeCarTypePresenter

    @Inject
    lateinit var snackbarHelper: SnackbarManager

    /**
     * NONE mode skips locking; the binding is read only from lifecycle and view callbacks, and it
     * is first inflated when onCreate passes its root to setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CarTypeBinding.inflate(layoutInflater) }

    override fun showCarTypeSelection(type: CarType?) {
        // The allowed list is read from the intent on every call and passed to the fragment
        // together with the preselected type, which may be null.
        val fragment = CarTypeFragment.newInstance(
            intent.requireIntentParcelableList(
                KEY_ALLOW_INCOMPATIBLE_CAR_TYPE,
                CarType::class.java
            ), type
        )
        fragment.setOnTypeSelected { presenter.onCarTypeSelected(it) }
        // replace swaps out any fragment already in the container, so a repeat call does not stack
        // fragments, and with no addToBackStack the back button does not undo it.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.car_type_container, fragment)
            .commit()
    }

    override fun showCantConnectToObdDialog() {
        with(AppDialogBuilder(this)) {
            setMessage(R.string.car_type_cant_connect_to_obd)
            // The handler is empty, so the presenter is not told of the dismissal.
            setPositiveButton(R.string.dismiss) { }
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // presenter is lateinit, so if injection has not run by this point this access throws
        // UninitializedPropertyAccessException.
        presenter.attachView(this)
        snackbarHelper.setActive(false)

        binding.brandedToolbar.initialize()
    }

    override fun onDestroy() {
        // The presenter is cleared while the activity is still whole, before the base class tears
        // it down.
        presenter.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        snackbarHelper.detach()
    }

    override fun onResume() {
        super.onResume()
        // The content root exists once setContentView has run; the !! turns a null into an
        // immediate crash instead of a skipped attach.
        val parentView = findViewById<View>(android.R.id.content)!!
        snackbarHelper.attach(lifecycle, parentView)
    }

    override fun openDiscoverNewDevice() {
        // finishAffinity closes this activity and the ones beneath it in the task with the same
        // affinity, so back does not return into onboarding; openMain uses finish and closes only
        // this screen.
        startActivity(DiscoverNewSS2DeviceActivity.createIntent(this))
        finishAffinity()
    }

    // Builds the injection component from the intent extras and injects this activity.
    override fun initViews() {
        // The device and flow extras go through the aliased parcelableExtra reader; a missing
        // boolean extra reads as false.
        App.applicationComponent
            .createDescribeCarTypeComponent(
                DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule(
                    this,
                    intent.requireIntentParcelableExtra(KEY_DEVICE, SensorDevice::class.java),
                    intent.requireIntentParcelableExtra(KEY_PRODUCT_SETUP_FLOW, EllaRaFlow::class.java),
                    intent.getBooleanExtra(
                        KEY_SHOW_SETUP_NOTIFICATION_SENSITIVITY,
                        false
                    )
                )
            )
            .inject(this)
    }

    override fun openMain() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    override fun openSetupNotificationSensitivity(flow: EllaRaFlow) {
        startActivity(SetupNotificationSensitivityActivity.createIntent(this, flow))
        finishAffinity()
    }

    companion object {

        private const val KEY_DEVICE = "device"
        /**
         * This key holds the allowed car types that createIntent stores and showCarTypeSelection
         * reads back.
         */
        private const val KEY_ALLOW_INCOMPATIBLE_CAR_TYPE = "allow_incompatible_car_type"
        /**
         * The same string is declared separately in SetupNotificationSensitivityActivity; each
         * activity reads it only from its own intent.
         */
        private const val KEY_PRODUCT_SETUP_FLOW = "product_setup_flow"
        private const val KEY_SHOW_SETUP_NOTIFICATION_SENSITIVITY = "show_setup_notification_sensitivity"

        fun createIntent(
            context: Context,
            obdDevice: SensorDevice,
            allowedCarTypes: List<CarType>,
            flow: EllaRaFlow,
            showSetupNotificationSensitivity: Boolean
        ): Intent {
            val intent = Intent(context, DescribeCarTypeActivity::class.java)
            intent.putExtra(KEY_DEVICE, obdDevice)
            // putParcelableArrayListExtra accepts only an ArrayList, so the list is copied into
            // one; an empty list is stored as an empty ArrayList.
            intent.putParcelableArrayListExtra(
                KEY_ALLOW_INCOMPATIBLE_CAR_TYPE,
                ArrayList(allowedCarTypes)
            )
            intent.putExtra(KEY_PRODUCT_SETUP_FLOW, flow)
            intent.putExtra( KEY_SHOW_SETUP_NOTIFICATION_SENSITIVITY, showSetupNotificationSensitivity)
            return intent
        }
    }
}

/*
 * Hosts a CarTypeFragment so the user can pick a car type, then returns the choice to the caller
 * as an activity result. Callers build the launch intent with createIntent, which stores the
 * allowed list and an optional current type. onCreate reads those extras back. When the fragment
 * reports a selection, the type goes into the result under the same CAR_TYPE key and the activity
 * finishes. The snackbar manager must already be injected through initViews when onCreate
 * activates it, or the lateinit access throws. After that, it is attached in each onResume and
 * detached in each onPause.
 */
package com.pelrano.sensorsafe.ui.devicedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.ui.cartype.CarTypeFragment
import com.ralnetra.sensorsafe.R
import app.ui.binding.CarTypeBinding
import app.extensions.getIntentParcelableExtra
import app.extensions.requireIntentParcelableList
import app.snackbar.SnackbarManager
import javax.inject.Inject

class DeviceDetailCarTypeActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CarTypeBinding.inflate(layoutInflater)
    }

    @Inject lateinit var snackbarHelper: SnackbarManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)
        binding.brandedToolbar.toolbar.setNavigationOnClickListener(::handleNavigationClick)

        // createIntent always writes the allowed list but writes CAR_TYPE only for a non-null
        // type, so the preselected type read here can be null.
        val fragment = CarTypeFragment.newInstance(
            allowedCarTypes = intent.requireIntentParcelableList(ALLOW_INCOMPATIBLE_CAR_TYPE, CarType::class.java),
            type = intent.getIntentParcelableExtra(CAR_TYPE, CarType::class.java)
        ).apply {
            setOnTypeSelected {
                val intent = Intent()

                // The cast selects the Parcelable overload of putExtra, and the caller reads the
                // chosen type back under CAR_TYPE.
                intent.putExtra(CAR_TYPE, it as Parcelable)

                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // replace swaps out whatever fragment is in car_type_container, so the container only ever
        // holds this one fragment.
        supportFragmentManager.beginTransaction().replace(R.id.car_type_container, fragment).commit()
        snackbarHelper.setActive(true)
    }

    override fun onPause() {
        super.onPause()
        snackbarHelper.detach()
    }

    override fun onResume() {
        super.onResume()
        // Attaching here and detaching in onPause makes the snackbar manager get the content view
        // only between resume and pause.
        snackbarHelper.attach(lifecycle, findViewById<View>(android.R.id.content)!!)
    }

    // Injects this activity's dependencies
    override fun initViews() {
        // createIntent never writes the DEVICE extra, so the device is null unless another caller
        // adds it; the module accepts a nullable device.
        val device = intent.getIntentParcelableExtra(DEVICE, SensorDevice::class.java)
        App
            .applicationComponent
            .createDeviceDetailCarTypeComponent(DeviceDetailCarTypeActivityComponent.CarTypeActivityModule(this, device))
            .inject(this)
    }

    private fun handleNavigationClick(view: View) {
        finish()
    }

    companion object {
        private const val ALLOW_INCOMPATIBLE_CAR_TYPE = "allow_incompatible_car_type"
        private const val CAR_TYPE = "car_type"
        private const val DEVICE = "device"

        fun createIntent(
            context: Context,
            allowedCarTypes: List<CarType>,
            type: CarType?
        ): Intent {
            return Intent(context, DeviceDetailCarTypeActivity::class.java).apply {
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // an ArrayList, not a List.
                putParcelableArrayListExtra(ALLOW_INCOMPATIBLE_CAR_TYPE, ArrayList(allowedCarTypes))

                if (type != null) {
                    putExtra(CAR_TYPE, type as Parcelable)
                }
            }
        }
    }
}

/*
 * Permissions settings screen with rows for location, notifications and Bluetooth. Taps go to the
 * presenter, which answers through the view methods here. The show methods swap a row's error and
 * on icons, title text and title colour, and the open methods start system or app screens through
 * IntentHelper. Every resume re-reads all three statuses and attaches the snackbar manager, which
 * onPause detaches. A launch through createIntentRequestingPermissions also makes onCreate ask the
 * presenter to request permissions.
 */
package com.pelrano.sensorsafe.ui.settings.permissions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.SettingsPermissionsBinding
import app.snackbar.SnackbarManager
import resources.ResourceProvider
import app.extensions.hideView as hide
import app.extensions.showView as show
import app.factory.context.IntentHelper
import app.base.BaseActivity
import com.pelrano.sensorsafe.ui.settings.permissions.location.SettingsLocationPermissionActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class SettingsPermissionsActivity : BaseActivity(), SettingsPermissionsView {

    @Inject
    lateinit var presenter: SettingsPermissionsPresenter

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var snackbarHelper: SnackbarManager

    @Inject
    lateinit var res: ResourceProvider

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsPermissionsActivity::class.java)
        }

        /**
         * The key strings here must match those read in onCreate. Only the presence of
         * requestPermissions matters there, because onCreate checks hasExtra rather than its
         * value.
         */
        fun createIntentRequestingPermissions(context: Context, redirectAfterObtainingPermissions: Boolean): Intent {
            val intent = Intent(context, SettingsPermissionsActivity::class.java)
            intent.putExtra("requestPermissions", true)
            intent.putExtra("redirectAfterObtainingPermissions", redirectAfterObtainingPermissions)
            return intent
        }
    }

    /**
     * The lazy delegate is unsynchronized. It is first touched in onCreate on the UI thread, so
     * the layout is inflated once and reused by every view method.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SettingsPermissionsBinding.inflate(layoutInflater)
    }

    /**
     * Fills every lateinit field; presenter, snackbarHelper and res throw if read before this
     * injection has run.
     */
    override fun initViews() {
        App.applicationComponent
                .settingsPermissionsComponent(
                        SettingsPermissionsActivityComponent.SettingsPermissionsActivityModule(
                                this
                        )
                )
                .inject(this)
    }

    override fun openBatterySettings() {
        startActivity(intentHelper.batterySettingsIntent())
    }

    /**
     * Also shows the layout, because hideBluetoothLayout may have hidden it. The title turns
     * dark_blue_grey here and dodger_blue in the disabled and off states.
     */
    override fun showBluetoothEnabled() {
        binding.settingsPermissionsBluetoothLayout.show()
        binding.settingsPermissionsBluetoothError.hide()
        binding.settingsPermissionsBluetoothOn.show()
        binding.settingsPermissionsBluetoothTitle.setText(R.string.bluetooth)
        binding.settingsPermissionsBluetoothTitle.setTextColor(res[R.color.dark_blue_grey])
    }

    override fun openBluetoothSettings() {
        startActivity(intentHelper.bluetoothSettingsIntent())
    }

    /**
     * Unlike the Bluetooth methods, the notification and location methods never change their row's
     * visibility.
     */
    override fun showNotificationPermissionRequest() {
        binding.settingsPermissionsNotificationsError.hide()
        binding.settingsPermissionsNotificationsOn.show()
        binding.settingsPermissionsNotificationsTitle.setText(R.string.request_notification_permission_title)
        binding.settingsPermissionsNotificationsTitle.setTextColor(res[R.color.dark_blue_grey])
    }

    override fun openNotificationSettings() {
        startActivity(intentHelper.notificationSettingsIntent())
    }

    override fun hideBluetoothLayout() {
        binding.settingsPermissionsBluetoothLayout.hide()
    }

    override fun showLocationPermissionRequest() {
        binding.settingsPermissionsLocationError.hide()
        binding.settingsPermissionsLocationOn.show()
        binding.settingsPermissionsLocationTitle.setText(R.string.request_location_permission_title)
        binding.settingsPermissionsLocationTitle.setTextColor(res[R.color.dark_blue_grey])
    }

    override fun openLocationPermissionScreen() {
        startActivity(SettingsLocationPermissionActivity.createIntent(this))
    }

    /**
     * Only the request and result codes reach the snackbar manager; the returned Intent data is
     * not passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        snackbarHelper.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.settingsPermissionsBackButton.setOnClickListener { onBackPressed() }
        binding.settingsPermissionsLocationLayout.setOnClickListener { presenter.onLocationClicked() }
        binding.settingsPermissionsNotificationsLayout.setOnClickListener { presenter.onNotificationsClicked() }
        binding.settingsPermissionsBluetoothLayout.setOnClickListener { presenter.onBluetoothClicked() }

        // Attached before requestPermissions so that the presenter already has a view to call
        // back.
        presenter.attachView(this)

        // Launches from createIntent carry no extras, so no request is made. A missing redirect
        // flag defaults to false.
        if (intent.hasExtra("requestPermissions")) {
            presenter.requestPermissions(
                    intent.getBooleanExtra(
                            "redirectAfterObtainingPermissions",
                            false
                    )
            )
        }
    }

    /**
     * Statuses are re-read on every resume, including the return from the system screens that the
     * open methods start.
     */
    override fun onResume() {
        super.onResume()
        presenter.refreshLocationStatus()
        presenter.refreshNotificationsStatus()
        presenter.refreshBluetoothStatus()
        // Reattached on each resume, with a list of snackbar IDs the manager is told to ignore on
        // this screen: battery optimization, Bluetooth off, notifications off and missing
        // exact-alarm permission.
        snackbarHelper.attach(
                lifecycle,
                binding.settingsPermissionsRoot,
                ignoreSnackbars = listOf(
                        R.id.snackbar_ignore_battery_optimizations_off,
                        R.id.snackbar_bluetooth_off,
                        R.id.snackbar_notification_off,
                        R.id.snackbar_schedule_exact_alarm_permission_missing
                )
        )
        snackbarHelper.setActive(true)
    }

    /**
     * Undoes the attach made in onResume, so each resume starts from a detached manager.
     */
    override fun onPause() {
        snackbarHelper.detach()
        super.onPause()
    }

    override fun onDestroy() {
        // Detaching here mirrors the attachView call in onCreate.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showLocationOff() {
        binding.settingsPermissionsLocationError.show()
        binding.settingsPermissionsLocationOn.hide()
        binding.settingsPermissionsLocationTitle.setText(R.string.turn_on_location)
        binding.settingsPermissionsLocationTitle.setTextColor(res[R.color.dodger_blue])
    }

    override fun openAppSettings() {
        startActivity(intentHelper.createAppSettingsIntent(this))
    }

    override fun showBluetoothDisabled() {
        binding.settingsPermissionsBluetoothLayout.show()
        binding.settingsPermissionsBluetoothError.show()
        binding.settingsPermissionsBluetoothOn.hide()
        binding.settingsPermissionsBluetoothTitle.setText(R.string.turn_on_bluetooth)
        binding.settingsPermissionsBluetoothTitle.setTextColor(res[R.color.dodger_blue])
    }

    /**
     * Leaves the row in the same state as showLocationOff.
     */
    override fun showLocationOffAlternate() {
        binding.settingsPermissionsLocationError.show()
        binding.settingsPermissionsLocationOn.hide()
        binding.settingsPermissionsLocationTitle.setText(R.string.turn_on_location)
        binding.settingsPermissionsLocationTitle.setTextColor(res[R.color.dodger_blue])
    }

    override fun showNotificationsDisabled() {
        binding.settingsPermissionsNotificationsError.show()
        binding.settingsPermissionsNotificationsOn.hide()
        binding.settingsPermissionsNotificationsTitle.setText(R.string.turn_on_notifications)
        binding.settingsPermissionsNotificationsTitle.setTextColor(res[R.color.dodger_blue])
    }

    /**
     * Lets the presenter end this screen through finish.
     */
    override fun close() {
        finish()
    }
}

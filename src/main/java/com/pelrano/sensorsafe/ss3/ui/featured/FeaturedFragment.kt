/*
 * Shows the status of seven device prerequisites, lets the user request each one, and drives a
 * scan through a presenter. In onViewCreated the fragment attaches itself as the presenter's view,
 * subscribes to the prerequisite manager's status stream, and rewrites every permission label on
 * each emission. Each permission button names a permission class, which onClick maps to one of the
 * manager's prerequisites and its matching launcher. The presenter answers through renderState,
 * showMessage, showRelayOn/Off and showFiles, and showFiles shares the returned files through a
 * FileProvider intent. The injected fields must be filled before onViewCreated reads them, and
 * onDestroyView undoes the subscription and the presenter attachment.
 */
package com.pelrano.sensorsafe.ss3.ui.featured

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.databinding.FragmentFeaturedBinding
import com.pelrano.sensorsafe.ss3.ui.components.ComponentsPreviewActivity
import com.pelrano.sensorsafe.ss3.ui.logs.LogsActivity
import com.pelrano.sensorsafe.tools.prerequisite.PrerequisiteManager
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.sensorsafe.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.ralnetra.sensorsafe.R
import app.database.DatabaseManager
import app.devicestate.StateView
import app.fragmentbinding.viewBinding
import app.permission2.BatteryOptimisationPermission
import app.permission2.BluetoothEnabler
import app.permission2.BluetoothPermission
import app.permission2.LocationPermission
import app.permission2.LocationPermission2
import app.permission2.NotificationPermission
import app.permission2.PermissionStateMarker
import app.permission2.ScheduleExactAlarmPermission
import app.permission2.PrerequisitesState as ScreenState
import app.relay.RelayPresenter
import app.relay.RelayView
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Acts as the RelayView for the injected presenter and also hosts the prerequisite buttons and
 * their labels.
 */
class FeaturedFragment : BaseFragment(R.layout.fragment_featured), RelayView {

    @Inject
    lateinit var presenter: RelayPresenter

    private val binding by viewBinding(FragmentFeaturedBinding::bind)

    private val prerequisiteManager = PrerequisiteManager()

    /**
     * Created when the fragment is constructed, so the launchers exist before any click handler
     * passes one to a prerequisite's request call.
     */
    private val prerequisiteProvider = prerequisiteManager.createLaunchers(this)

    @Inject
    lateinit var adapter: ChildSeatsAdapter

    @Inject
    lateinit var database: DatabaseManager

    /**
     * Assigned in onViewCreated and disposed in onDestroyView, so each view gets its own status
     * subscription.
     */
    lateinit var subscription: Disposable

    // Builds a label from the prerequisite name, a status emoji and the state's simple class name.
    private object StateLabelFormatter : (String, PermissionStateMarker) -> String {
        override fun invoke(name: String, state: PermissionStateMarker): String {
            // For a nested state class the Java name ends in "$Granted", so splitting on '$' and
            // taking the last part gives "Granted"; a Battery state of that kind is shown as
            // "Battery ✅ Granted".
            val status = state::class.java.name.split('$').last()
            // Any marker subtype that none of the five branches matches gets the "WTF?" text
            // instead of an emoji.
            val marker =
                when (state) {
                    is PermissionStateMarker.Denied -> "✋"
                    is PermissionStateMarker.Warning -> "⚠️"
                    is PermissionStateMarker.Granted -> "✅"
                    is PermissionStateMarker.Undetermined -> "❓"
                    is PermissionStateMarker.Pending -> "⌛"
                    else -> "WTF?"
                }


            return "$name $marker $status"
        }
    }

    override fun initComponent() {
        App.applicationComponent
            .createFeaturedFragmentComponent(FeaturedFragmentComponent.ChildSeatFragmentModule(this))
            .inject(this)
    }

    override fun onDestroyView() {
        // Disposing first stops status emissions from writing labels into a view that is being
        // destroyed, and detaching stops presenter callbacks from reaching it.
        subscription.dispose()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is set before attachView so any renderState call from the presenter updates
        // an adapter already shown in the list.
        binding.recyclerView.adapter = adapter
        presenter.attachView(this)

        setUpButtons()


        // Every emitted state rewrites all seven labels and the scan/connect line at once.
        subscription = prerequisiteManager.observeStatus(
            requireActivity()
        ).subscribe {
            updateStateLabels(StateLabelFormatter, it)
        }

        // The receiver is tied to the fragment's lifecycle, not to the view's.
        prerequisiteManager.attachReceiverAlt(
            requireContext(),
            lifecycle
        )

        // These handlers each pass one permission class to the inline onClick; the class, not the
        // view, decides which prerequisite is requested.
        binding.permissionBackgroundLocation.setOnClickListener(::onBackgroundLocationClick)

        binding.permissionBattery.setOnClickListener(::onBatteryClick)

        binding.permissionBluetooth.setOnClickListener(::onBluetoothClick)


        binding.permissionExactAlarm.setOnClickListener(::onExactAlarmClick)
        binding.permissionLocation.setOnClickListener(::onLocationClick)
        binding.permissionNearbyDevices.setOnClickListener(::onNearbyClick)
        binding.permissionNotification.setOnClickListener(::onNotificationClick)
    }

    private fun onSignUpJoinFamilyClick(view: View) {
        startActivity(SignUpJoinFamilyActivity.createIntent(requireContext()))
    }


    /**
     * Builds each label with the formatter, and the last line shows whether the combined state
     * allows scanning for devices.
     */
    private fun updateStateLabels(stateFormatter: StateLabelFormatter, state: ScreenState) {
        with(binding) {
            permissionBackgroundLocation.text =
                stateFormatter("Background location", state.backgroundLocationPermissionState)
            permissionBattery.text = stateFormatter("Battery", state.batteryOptimisationState)
            permissionBluetooth.text = stateFormatter("Bluetooth", state.bluetoothState)
            permissionExactAlarm.text =
                stateFormatter("Schedule Exact Alarm", state.scheduleExactAlarmPermissionState)
            permissionLocation.text = stateFormatter("Location", state.locationPermissionState)
            permissionNearbyDevices.text =
                stateFormatter("Nearby", state.nearbyDevicesPermissionState)
            permissionNotification.text =
                stateFormatter("Notification", state.notificationState)
            canScanConnect.text = "Can scan/connect: ${state.canScanForDevices()}"
        }
    }

    /**
     * The reified type parameter turns onClick<LocationPermission>() into
     * onClick(LocationPermission::class), so each handler stays one line.
     */
    private inline fun <reified P> onClick() {
        val requiredPermission = P::class
        onClick(requiredPermission)

    }

    // Requests the prerequisite that matches the given permission class.
    private fun onClick(requiredPermission: KClass<*>) {
        // Inside this block `this` is the host activity, which every request receives together
        // with its launcher; classes are compared by KClass equality.
        with(requireActivity()) {
            when (requiredPermission) {
                BatteryOptimisationPermission::class -> {
                    prerequisiteManager.firstPrerequisite.request(
                        this, prerequisiteProvider.disabledBatteryOptimisation
                    )
                }

                BluetoothEnabler::class -> {
                    prerequisiteManager.secondPrerequisite.request(
                        this, prerequisiteProvider.enabledBluetooth
                    )
                }

                NotificationPermission::class -> {
                    prerequisiteManager.thirdPrerequisite.request(
                        this, prerequisiteProvider.notification
                    )
                }

                LocationPermission2::class -> {
                    prerequisiteManager.fourthPrerequisite.request(
                        this, prerequisiteProvider.locationPermission
                    )
                }

                // The background-location button arrives here: LocationPermission::class selects
                // the fifth prerequisite with the background-location launcher, while
                // LocationPermission2 above is the plain location one.
                LocationPermission::class -> {
                    prerequisiteManager.fifthPrerequisite.request(
                        this, prerequisiteProvider.backgroundLocationPermission
                    )
                }

                // The nearby-devices button passes BluetoothPermission, whereas the Bluetooth
                // button passes BluetoothEnabler and turns the adapter on through the second
                // prerequisite.
                BluetoothPermission::class -> {
                    prerequisiteManager.sixthPrerequisite.request(
                        this, prerequisiteProvider.nearbyDevicesPermission
                    )
                }

                ScheduleExactAlarmPermission::class -> {
                    prerequisiteManager.seventhPrerequisite.request(
                        this, prerequisiteProvider.scheduleExactAlarmPermission
                    )
                }

                else -> throw NotImplementedError("Prerequisite is not implemented")
            }
        }
    }

    /**
     * All seven classes used by these handlers have a branch in onClick, so none of the handlers
     * reaches the NotImplementedError branch.
     */
    private fun onBackgroundLocationClick(view: View) = onClick<LocationPermission>()
    private fun onBatteryClick(view: View) = onClick<BatteryOptimisationPermission>()
    private fun onBluetoothClick(view: View) = onClick<BluetoothEnabler>()
    private fun onExactAlarmClick(view: View) = onClick<ScheduleExactAlarmPermission>()
    private fun onLocationClick(view: View) = onClick<LocationPermission2>()
    private fun onNearbyClick(view: View) = onClick<BluetoothPermission>()
    private fun onNotificationClick(view: View) = onClick<NotificationPermission>()

    /**
     * Device state from the presenter goes straight to the list adapter; the fragment does not
     * keep a copy.
     */
    override fun renderState(state: StateView) {
        adapter.updateStateView(state)
    }

    override fun showMessage(message: String) {
        binding.txtMessage.text = message
    }

    /**
     * While the relay runs the start button is hidden; showRelayOff makes it visible again.
     */
    override fun showRelayOn() {
        binding.txtRelayState.text = "scan is running.. ✅"
        binding.startScan.isVisible = false
    }

    override fun showRelayOff() {
        binding.txtRelayState.text = "scan is off 🔴"
        binding.startScan.isVisible = true
    }

    private fun setUpButtons() {
        binding.startScan.setOnClickListener(::onStartScanClick)
        binding.logsButton.setOnClickListener(::onLogsClick)
        binding.stopScan.setOnClickListener(::onStopScanClick)
        binding.sensitivityButton.setOnClickListener(::onSensitivityClick)


        binding.signUpJoinFamily.setOnClickListener(::onSignUpJoinFamilyClick)
        binding.openComponentsPreview.setOnClickListener(::onComponentsPreviewClick)
    }


    private fun onComponentsPreviewClick(view: View) {
        val intent = ComponentsPreviewActivity.createIntent(requireContext())
        startActivity(intent)
    }

    private fun onStartScanClick(view: View) {
        // Starting a scan is done by sending the presenter's reset command.
        presenter.sendResetCommand()
    }

    private fun onStopScanClick(view: View) {
        // This button asks the presenter for the database files rather than stopping anything
        // directly; the file list is handed to showFiles.
        presenter.showDatabaseFiles()
    }

    private fun onLogsClick(view: View) {
        startActivity(LogsActivity.createIntent(requireActivity()))
    }

    private fun onSensitivityClick(view: View) {
        // run puts the activity's companion in scope so createIntent can be called without a
        // prefix.
        SetupNotificationSensitivityActivity.run {
            startActivity(
                createIntent(requireContext(), EllaRaFlow(false, false))
            )
        }
    }

    /**
     * URIs are built before the empty check; an empty list shows a message below instead of
     * sharing.
     */
    override fun showFiles(files: List<File>) {
        val context = requireActivity()
        // FileProvider.getUriForFile throws IllegalArgumentException if no provider is registered
        // under this authority or a file lies outside its configured paths.
        val authority = context.packageName + ".journal.provider"
        val uris = files.map {
            FileProvider.getUriForFile(context, authority, it)
        }
        val size = files.size
        if (size == 0) {
            showMessage("Journal DB not found")
            return
        }
        // For example, two files give ACTION_SEND_MULTIPLE with a two-entry URI list in
        // EXTRA_STREAM, and one file gives ACTION_SEND with uris[0].
        val intentAction = if (size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND
        val intent = Intent(intentAction).apply {
            putExtra(Intent.EXTRA_TEXT, "Sharing Journal")
            // Without this read grant the receiving app could not open the content URIs.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "*/*"
            if (files.size > 1) putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            else putExtra(Intent.EXTRA_STREAM, uris[0])
        }
        startActivity(intent)
    }

    companion object {
        /**
         * Returns a new fragment with no arguments, because the fragment reads none.
         */
        fun newInstance(): FeaturedFragment = FeaturedFragment()
    }

}

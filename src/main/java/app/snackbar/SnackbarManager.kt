/*
 * Shows at most one prerequisite snackbar at a time on an attached view, chosen by priority from a
 * queue keyed by snackbar id. attach subscribes to prerequisite status, and every emission runs
 * five updaters that add or remove queue entries by state; each change calls showNext. showNext
 * acts only while a view is attached and setActive(true) is in force. When the best candidate
 * differs from the one on screen, it dismisses the current snackbar and hands creation of the new
 * one to a layout listener that waits for the view to have a size. That listener records the shown
 * model and snackbar back into the manager, and later comparisons are made against them.
 */
package app.snackbar

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import io.reactivex.rxkotlin.addTo
import app.extensions.applyBrandStyle
import app.extensions.disableSwipeToDismiss
import app.extensions.fromHtml2
import app.home.items.PermissionEntryPoint
import app.permission2.BatteryOptimisationPermission.BatteryOptimisationState
import app.permission2.BluetoothEnabler.BluetoothState
import app.permission2.ScheduleExactAlarmPermission.ScheduleExactAlarmState as ExactAlarmState
import app.permission2.LocationPermission.LocationPermissionState
import app.permission2.LocationPermission2.LocationState
import app.permission2.NotificationPermission.NotificationState
import app.permission2.PrerequisitesState as ScreenState
import com.pelrano.sensorsafe.data.model.snackbar.SnackbarModel
import com.pelrano.sensorsafe.data.model.snackbar.SnackbarModelOptions
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.pelrano.sensorsafe.tools.prerequisite.PrerequisiteManager
import com.ralnetra.sensorsafe.R
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SnackbarManager @Inject constructor(private val context: Context) {

    /**
     * Built by the manager itself; attach ties its receiver to the caller's lifecycle.
     */
    private val prerequisiteManager: PrerequisiteManager = PrerequisiteManager()

    /**
     * Set only by setActive. While it is false, entries are still queued but nothing new is shown.
     */
    private var active = false
    private var anchorView: View? = null
    /**
     * Ids passed to attach, which nextSnackbar skips even though they may still sit in models;
     * detach empties this set.
     */
    private val ignoredIds = mutableSetOf<Int>()

    /**
     * Pending snackbars by id. detach leaves this map intact, so entries queued earlier are still
     * candidates after the next attach. The map keeps insertion order, which breaks priority ties
     * in nextSnackbar.
     */
    private val models = mutableMapOf<Int, SnackbarModel>()

    private var currentSnackbar: Snackbar? = null
    /**
     * Set by the layout listener once a snackbar is displayed, not when it is requested; showNext
     * compares ids against it.
     */
    private var currentModel: SnackbarModel? = null

    private val disposables = CompositeDisposable()

    private fun enqueue(model: SnackbarModel) {
        // An id already queued keeps its first model, so repeated emissions with the same state do
        // not replace its text or options.
        if (!models.containsKey(model.id)) {
            models[model.id] = model
        }

        // Runs even for a duplicate id, so each status update re-evaluates what should be on
        // screen.
        showNext()
    }

    private fun applyPermissionState(refreshView: ScreenState) {
        // On a first run, this call order is also the order of insertion into models, which
        // settles ties between equal priorities.
        updateBatteryOptimization(refreshView.batteryOptimisationState)
        updateNotification(refreshView.notificationState)
        updateBluetooth(refreshView.bluetoothState)
        updateLocation(refreshView.locationPermissionState, refreshView.backgroundLocationPermissionState)
        updateExactAlarm(refreshView.scheduleExactAlarmPermissionState)
    }

    private fun updateBatteryOptimization(state: BatteryOptimisationState) {
        // Any state not named in either branch leaves the queue as it is.
        if (state == BatteryOptimisationState.Unsupported || state == BatteryOptimisationState.Ignoring) {
            removeSnackbar(R.id.snackbar_ignore_battery_optimizations_off)
        } else if (
            state == BatteryOptimisationState.NotIgnoring ||
            state == BatteryOptimisationState.CustomOverride
        ) {
            showSnackbar(
                R.id.snackbar_ignore_battery_optimizations_off,
                context.getString(R.string.snackbar_ignore_battery_optimizations_off)
            )
        }
    }

    private fun updateBluetooth(state: BluetoothState) {
        // Unsupported and PermissionMissing share the Bluetooth-off message with Disabled; only
        // Enabled removes it.
        if (
            state == BluetoothState.Unsupported ||
            state == BluetoothState.Disabled ||
            state == BluetoothState.PermissionMissing
        ) {
            showSnackbar(
                R.id.snackbar_bluetooth_off,
                context.getString(R.string.snackbar_bluetooth_off)
            )

        } else if (state == BluetoothState.Enabled) {
            removeSnackbar(R.id.snackbar_bluetooth_off)
        }
    }

    private fun removeSnackbar(id: Int) {
        // Removing an id that is queued but not on screen only drops it from the map.
        models.remove(id)

        if (currentModel?.id == id) {
            // Clearing currentModel before showNext makes the slot count as empty there, so the
            // next candidate is picked up.
            currentModel = null
            currentSnackbar?.dismiss()
            showNext()
        }
    }

    private fun removeSnackbars(vararg ids: Int) {
        ids.forEach {
            removeSnackbar(it)
        }
    }

    private fun nextSnackbar(): SnackbarModel? {
        // sortedWith is stable and ascending, so findLast returns the highest-priority model that
        // is not ignored, and among equal priorities the one inserted later wins. Example: with
        // A(1), B(3) and C(3) inserted in that order, C is returned, or B if C is ignored. An
        // empty or fully ignored queue gives null.
        val values = models.values
            .sortedWith(SnackbarPriorityComparator())

        return values.findLast {
            !ignoredIds.contains(it.id)
        }
    }

    private fun dismissCurrent() {
        // Only a snackbar that is still shown is dismissed and cleared; otherwise currentModel
        // keeps its value.
        if (currentSnackbar?.isShown == true) {
            currentSnackbar?.dismiss()
            currentSnackbar = null
            currentModel = null
        }
    }

    private fun updateLocation(
        locationState: LocationState,
        permissionState: LocationPermissionState
    ) {
        if (locationState is LocationState.LocationServicesDisabled) {
            showSnackbar(
                R.id.snackbar_location_off,
                context.getString(R.string.snackbar_location_off)
            )
        } else {
            removeSnackbars(
                R.id.snackbar_location_off
            )
        }
        // The permission snackbar is hidden if either the permission is granted or fine location
        // is reported. The services-disabled check above is independent, so both snackbars can be
        // queued together.
        if ((permissionState is LocationPermissionState.Granted || locationState is LocationState.FineLocationGranted)) {

            removeSnackbars(
                R.id.snackbar_location_permission_missing
            )
        } else {
            showSnackbar(
                R.id.snackbar_location_permission_missing,
                context.getString(R.string.snackbar_location_permissions_off)
            )
        }
    }

    private fun updateNotification(state: NotificationState) {
        // Granted removes the entry, the three other named states show the same message, and any
        // other state leaves the entry as it is.
        if (state == NotificationState.NotificationGranted) {

            removeSnackbar(
                R.id.snackbar_notification_off
            )
        } else if (state == NotificationState.NotificationDenied || state == NotificationState.NotificationNotAsked || state == NotificationState.NotificationNeedExplain) {

            showSnackbar(
                R.id.snackbar_notification_off,
                context.getString(R.string.snackbar_notification_off)
            )
        }
    }

    private fun updateExactAlarm(state: ExactAlarmState) {
        // Any state other than denied or not asked removes the entry.
        if (state is ExactAlarmState.DeniedState || state is ExactAlarmState.NotAskedState) {
            showSnackbar(
                R.id.snackbar_schedule_exact_alarm_permission_missing,
                context.getString(R.string.snackbar_schedule_exact_alarm_permission_off)
            )
        } else {
            removeSnackbars(
                R.id.snackbar_schedule_exact_alarm_permission_missing
            )
        }
    }

        private fun showNext() {
            // Without an attached view nothing happens; after detach this returns early until
            // attach runs again.
            val view = anchorView ?: return

            if (active) {
                val snackbar = nextSnackbar()

                // Also equal when both are null, and then nothing changes. A candidate matching
                // the displayed model leaves that snackbar alone.
                if (snackbar?.id != currentModel?.id) {
                    // Dismisses the old snackbar even when no replacement follows, for example
                    // when every remaining id is ignored.
                    dismissCurrent()

                    if (snackbar != null) {
                        // Forces a layout pass so the listener below gets onGlobalLayout even if
                        // nothing else changes.
                        view.requestLayout()

                        val viewTreeObserver = view.viewTreeObserver
                        // The same view is passed both as the anchor and as the snackbar parent.
                        val listener = SnackbarLayoutListener(view, view, snackbar, this)

                        viewTreeObserver.addOnGlobalLayoutListener(listener)
                    }
                }
            }
        }

        /**
         *  attach the manager to a lifecycle and a view
         *
         *  @param view the view the snackbars are shown on
         */
        fun attach(lifecycle: Lifecycle, view: View, ignoreSnackbars:List<Int> = emptyList()) {
            anchorView = view
            // Ids are added to any already present; detach clears them.
            ignoredIds.addAll(ignoreSnackbars)
            prerequisiteManager.attachReceiverAlt(context, lifecycle)
            // Each status emission re-runs all the updaters, which add or remove queue entries.
            prerequisiteManager.observeStatus(context).subscribe {
                applyPermissionState(it)
            }.addTo(disposables)

        }

        fun detach() {
            // Ends the status subscription but leaves models queued.
            disposables.clear()
            anchorView = null
            currentModel = null
            // Dismisses without calling showNext, since anchorView is already null.
            currentSnackbar?.dismiss()
            currentSnackbar = null
            ignoredIds.clear()
        }

        fun setActive(active: Boolean) {
            // Deactivating dismisses the current snackbar but keeps its model queued, so
            // setActive(true) can show it again.
            this.active = active

            if (active) {
                showNext()
            } else {
                dismissCurrent()
            }
        }

        /**
         * Re-reads every prerequisite when the user returns from a screen opened for a result, so
         * the snackbars follow changes made there without waiting for a broadcast.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int) {
            // requestCode and resultCode are not read; the status is fetched directly instead of
            // through the subscription.
            applyPermissionState(prerequisiteManager.currentStatus(context))
        }

        private fun showSnackbar(id: Int, text: String) {
            // The text is converted from HTML and the options are looked up by id; the model joins
            // the queue only if its id is new.
            enqueue(SnackbarModel(id, text.fromHtml2(), SnackbarModelOptions.getOptions(id)))
        }

        private class SnackbarLayoutListener(
            private val anchor: View,
            private val view: View,
            private val model: SnackbarModel,
            private val manager: SnackbarManager
        ) : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes with zero width or height are skipped, and the listener stays
                // registered for the next pass.
                if (anchor.measuredWidth > 0 && anchor.measuredHeight > 0) {
                    // Removed before showing, so one listener shows at most one snackbar.
                    anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // LENGTH_INDEFINITE keeps the snackbar up until the manager dismisses it or,
                    // if it is dismissable, the user swipes it away.
                    val snackbar = Snackbar
                        .make(view, model.text, Snackbar.LENGTH_INDEFINITE)
                        .apply {
                            applyBrandStyle()
                            if (!model.options.dismissable) {
                                disableSwipeToDismiss()
                            }
                        }

                    // Tapping anywhere on the snackbar opens the permissions screen, marked as
                    // reached from a snackbar.
                    snackbar.view.setOnClickListener(PermissionsClickListener(anchor))
                    snackbar.show()

                    // Recording the model here makes later showNext calls treat it as current.
                    manager.setCurrentModel(model)
                    manager.setCurrentSnackbar(snackbar)
                }
            }
        }

        private class PermissionsClickListener(private val anchor: View) : View.OnClickListener {
            override fun onClick(v: View?) {
                anchor.context.startActivity(
                    PermissionsActivity.createIntent(anchor.context, PermissionEntryPoint.FromSnackbar)
                )
            }
        }

        /**
         * Private to the manager but called from the nested layout listener, which holds a
         * reference to it.
         */
        private fun setCurrentModel(model: SnackbarModel) {
            currentModel = model
        }

        private fun setCurrentSnackbar(snackbar: Snackbar) {
            currentSnackbar = snackbar
        }

        private class SnackbarPriorityComparator : Comparator<SnackbarModel> {
            override fun compare(o1: SnackbarModel, o2: SnackbarModel): Int {
                // Sorts in ascending order of priority; nextSnackbar reads from the end, so larger
                // values show first.
                return compareValues(o1.options.priority, o2.options.priority)
            }
        }

    }

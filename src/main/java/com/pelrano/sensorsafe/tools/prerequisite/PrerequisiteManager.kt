/*
 * Gathers seven PermissionFeature prerequisites and turns any change in them into a stream of
 * combined status snapshots. Launcher results and broadcast receivers all call doUpdate, which
 * pushes a tick into the relay; observeStatus maps each tick, plus one on subscribe, to a fresh
 * ScreenState. A receiver listens to every feature's intent filters only while the given lifecycle
 * is started, or resumed in the alt variant, and attachLauncher picks what to request from its
 * type parameter.
 */
package com.pelrano.sensorsafe.tools.prerequisite

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResultCaller
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.BackpressureStrategy
import com.jakewharton.rxrelay2.PublishRelay
import app.permission2.BatteryOptimisationPermission
import app.permission2.BluetoothEnabler
import app.permission2.BluetoothPermission
import app.permission2.ScheduleExactAlarmPermission
import app.permission2.LaunchersHolder
import app.permission2.LocationPermission
import app.permission2.LocationPermission2
import app.permission2.NotificationPermission
import app.permission2.PermissionFeature
import app.permission2.PrerequisitesState as ScreenState

class PrerequisiteManager {
    /**
     * Declaration order, not the ordinal in each name, is the order used in collectIntentFilters,
     * createLaunchers and currentStatus, so seventhPrerequisite always takes the fourth slot.
     */
    val firstPrerequisite = BatteryOptimisationPermission()

    val secondPrerequisite = BluetoothEnabler()

    val thirdPrerequisite = NotificationPermission()

    val seventhPrerequisite = ScheduleExactAlarmPermission()

    val fourthPrerequisite = LocationPermission2()

    val fifthPrerequisite = LocationPermission()

    val sixthPrerequisite  = BluetoothPermission()

    /**
     * Builds a new list on each call by appending each feature's intentFilters in order; the casts
     * only expose that shared property, and filters repeated across features are not merged.
     */
    private fun collectIntentFilters(): List<IntentFilter> {
        return listOf(
            firstPrerequisite as PermissionFeature<*, *>,
            secondPrerequisite as PermissionFeature<*, *>,
            thirdPrerequisite as PermissionFeature<*, *>,
            seventhPrerequisite as PermissionFeature<*, *>,
            fourthPrerequisite as PermissionFeature<*, *>,
            fifthPrerequisite as PermissionFeature<*, *>,
            sixthPrerequisite as PermissionFeature<*, *>,
        ).fold(mutableListOf()) { list, feature ->
            list.apply { addAll(feature.intentFilters) }
        }
    }

    /**
     * Registers one launcher per prerequisite and passes them to LaunchersHolder by position;
     * every result callback ignores the outcome and just triggers a full recheck.
     */
    fun createLaunchers(caller: ActivityResultCaller) =
        LaunchersHolder(
            firstPrerequisite.registerLauncher(caller) {
                doUpdate()
            },
            secondPrerequisite.registerLauncher(caller) {
                doUpdate()
            },
            thirdPrerequisite.registerLauncher(caller) {
                doUpdate()
            },
            seventhPrerequisite.registerLauncher(caller) {
                doUpdate()
            },
            fourthPrerequisite.registerLauncher(caller) {
                doUpdate()
            },
            fifthPrerequisite.registerLauncher(caller) {
                doUpdate()
            },
            sixthPrerequisite.registerLauncher(caller) {
                doUpdate()
            },
        )

    /**
     * Calls checkStatus on every prerequisite anew, so the snapshot reflects system state at this
     * moment.
     */
    fun currentStatus(context: Context) =
        ScreenState(
            firstPrerequisite.checkStatus(context),
            secondPrerequisite.checkStatus(context),
            thirdPrerequisite.checkStatus(context),
            seventhPrerequisite.checkStatus(context),
            fourthPrerequisite.checkStatus(context),
            fifthPrerequisite.checkStatus(context),
            sixthPrerequisite.checkStatus(context),
        )

    /**
     * Listens to all prerequisite intent filters between onStart and onStop
     * and emits a status update on every broadcast.
     */
    fun attachReceiver(context: Context, lifecycle: Lifecycle) {
        // initialize broadcast receiver
        val receiver = object : BroadcastReceiver() {
            // The intent is ignored; any matching broadcast only triggers a full recheck.
            override fun onReceive(context: Context, intent: Intent) {
                doUpdate()
            }
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Rechecks at once because nothing was received while unregistered, so changes
                // made in that gap would otherwise never be emitted.
                doUpdate()
                collectIntentFilters().forEach { filter ->
                    // register receiver
                    context.registerReceiver(receiver, filter)
                }
            }

            // One unregister removes the receiver for all its filters; it relies on the matching
            // onStart, since unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            override fun onStop(owner: LifecycleOwner) {
                // unregister receiver
                context.unregisterReceiver(receiver)
            }
        })
    }

    /**
     * Same as [attachReceiver], but bound to onResume and onPause.
     */
    fun attachReceiverAlt(context: Context, lifecycle: Lifecycle) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                doUpdate()
            }
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Anything that pauses the host, such as a dialog over it, unregisters the receiver
            // here, and this recheck on resume covers that gap.
            override fun onResume(owner: LifecycleOwner) {
                doUpdate()
                collectIntentFilters().forEach { filter ->
                    context.registerReceiver(receiver, filter)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                context.unregisterReceiver(receiver)
            }
        })
    }

    /**
     * startWith gives each subscriber a snapshot right away; the Boolean is discarded and
     * currentStatus runs on whichever thread emitted. LATEST keeps only the newest snapshot for a
     * slow consumer.
     */
    fun observeStatus(context: Context) =
        relay.startWith(true)
            .map {
                currentStatus(context)
            }
            .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Keeps no value and never completes, so ticks sent with no subscriber are lost; being
     * declared after observeStatus is harmless because it is read only when that function runs.
     */
    private val relay = PublishRelay.create<Boolean>()
    
    private fun doUpdate() { relay.accept(true) }

    /**
     * Asks for prerequisite T through its own launchers from [launchers]; other types do nothing.
     */
    inline fun <reified T : PermissionFeature<*, *>> attachLauncher(launchers: LaunchersHolder, context: Context) {
        // Compares T's exact class, so a subclass of a listed feature matches nothing. For example
        // attachLauncher<LocationPermission>(launchers, context) calls fifthPrerequisite.request
        // with launchers.backgroundLocationPermission, while LocationPermission2 goes to
        // locationPermission.
        when (T::class) {
            BatteryOptimisationPermission::class -> firstPrerequisite.request(context, launchers.disabledBatteryOptimisation)
            BluetoothEnabler::class -> secondPrerequisite.request(context, launchers.enabledBluetooth)
            NotificationPermission::class -> thirdPrerequisite.request(context, launchers.notification)
            ScheduleExactAlarmPermission::class -> seventhPrerequisite.request(context, launchers.scheduleExactAlarmPermission)
            LocationPermission2::class -> fourthPrerequisite.request(context, launchers.locationPermission)
            LocationPermission::class -> fifthPrerequisite.request(context, launchers.backgroundLocationPermission)
            BluetoothPermission::class -> sixthPrerequisite.request(context, launchers.nearbyDevicesPermission)
        }
    }
}

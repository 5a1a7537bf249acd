/*
 * Drives the permission screen. Each loaded prerequisites state is turned into permission cards,
 * which are shown. During onboarding the user is walked through pending permissions one at a time:
 * the card just left is highlighted and a dialog opens for the next. Calls run in a cycle.
 * onPermissionRequested, or a granted onPermissionResult, records a pending permission. The next
 * onStateLoaded compares the old and new card lists to dispatch analytics and choose the next
 * step, then clears the pending id. In selection flows only required permissions count, and the
 * screen may proceed only after the state reports finished.
 */
package app.home.items

import app.analytics.event.BatteryOptimizationResolvedEvent
import app.analytics.event.PermissionsBackgroundLocationResolvedEvent
import app.analytics.event.PermissionsBluetoothClickedEvent
import app.analytics.event.PermissionsLocationResolvedEvent
import app.analytics.event.PermissionsNearbyDevicesResolvedEvent
import app.analytics.event.PermissionsNotificationClickedEvent
import app.base.BasePresenter
import app.permission.card.BackgroundLocationGrantedPermission
import app.permission.card.BackgroundLocationPermission
import app.permission.card.BackgroundLocationStepsPermission
import app.permission.card.BatteryOptimisationIssuePermission
import app.permission.card.BatteryOptimisationPermission
import app.permission.card.BluetoothPermissionEnabledCard
import app.permission.card.BluetoothPermissionIssueCard
import app.permission.card.LocationCoarseOnlyCard
import app.permission.card.LocationExplanationCard
import app.permission.card.LocationGrantedCard
import app.permission.card.LocationIssueSettingsCard
import app.permission.card.NearbyDevicesAllowedCard
import app.permission.card.NearbyDevicesCard
import app.permission.card.NearbyDevicesIssueCard
import app.permission.card.NotificationsIssueAlertPermission
import app.permission.card.NotificationsIssuePermission
import app.permission.card.NotificationsPermission
import app.permission.card.Permission
import app.permission.card.PermissionType
import app.permission2.PrerequisitesState as ScreenState
import app.tracking.TrackingDispatcher
import javax.inject.Inject
import javax.inject.Named

class PermissionPresenter @Inject constructor(
    @Named("inContext") private val inContext: PermissionEntryPoint,
    private val tracker: TrackingDispatcher,
) : BasePresenter<HomeView>() {
    /**
     * Latest state.isFinished. canProceed reads it only in selection flows.
     */
    private var hasFinishedFlow = false
    /**
     * The permission the user just acted on. It is set by onPermissionRequested and cleared at the
     * end of every onStateLoaded.
     */
    private var pendingPermissionId: PermissionType? = null
    /**
     * The permission currently offered in a dialog during onboarding. It is null before the first
     * step and after the walk finishes.
     */
    private var nextPermissionId: PermissionType? = null
    /**
     * Applied only in selection flows. Otherwise the filter is bypassed and every loaded card
     * takes part in the walk.
     */
    private val requiredPermissions = listOf(
        PermissionType.BACKGROUND_LOCATION,
        PermissionType.LOCATION,
        PermissionType.NEARBY_DEVICES,
        PermissionType.BLUETOOTH,
        PermissionType.BATTERY_OPTIMISATION
    )
    private var permissionStates: List<Permission> = emptyList()
    /**
     * Entry points without the onboarding flag start finished, so the step logic in onStateLoaded
     * never runs for them.
     */
    private var flowFinished = !inContext.isOnboardingFlow

    override fun attachView(mvpView: HomeView) {
        super.attachView(mvpView)

        view.setEmptyState(inContext.isOnboardingFlow)

        // Loading is shown only for the Onboarding entry. onStateLoaded later hides it, or clears
        // the items, once the walk is finished.
        if (!inContext.isClipFlow) {
            view.showLoading()
        }
    }

    private fun trackPermissionStates(states: List<Permission>) {
        // Every SimplePermission card gets a warning except the one currently offered by the
        // dialog.
        states.filterIsInstance<Permission.SimplePermission>()
            .filter { it.permissionId != nextPermissionId }
            .forEach {
                view.showWarning(it.permissionId)
            }
    }

    /**
     * Outcome of choosing a step: Next opens a dialog for its id, Finished ends the walk, and Stay
     * leaves the current dialog unchanged.
     */
    private sealed class PresenterStep {
        data class Next(val permissionId: PermissionType) : PresenterStep()
        object Finished : PresenterStep()
        object Stay : PresenterStep()
    }

    private fun isPermissionPending(permission: Permission): Boolean {
        // Any card that is neither SimplePermission nor DependentPermission counts as pending.
        return permission !is Permission.SimplePermission && permission !is Permission.DependentPermission
    }

    private fun findNextPermission(permissionStates: List<Permission>): PresenterStep {
        // Scans from the top of the list, so list order sets the order of the walk.
        permissionStates
            .filter { !inContext.isSelectionFlow || requiredPermissions.contains(it.permissionId) }
            .firstOrNull { isPermissionPending(it) }
            ?.let {
                return PresenterStep.Next(it.permissionId)
            }

        return PresenterStep.Finished
    }

    private fun findPermissionAfter(
        permissionStates: List<Permission>,
        current: PermissionType,
        updatePending: Boolean
    ): PresenterStep {
        // Precondition: current must still be in permissionStates, or first throws
        // NoSuchElementException.
        return permissionStates.first { it.permissionId == current }.let {
            // Only cards after the current one are checked. For cards [A, B, C] with current B,
            // only C is tested: a pending C gives Next(C) or Stay, otherwise the result is
            // Finished.
            permissionStates.drop(permissionStates.indexOf(it) + 1).firstOrNull { permission ->
                isPermissionPending(permission) &&
                    (!inContext.isSelectionFlow || requiredPermissions.contains(permission.permissionId))
            }?.let { next ->
                if (updatePending) {
                    PresenterStep.Next(next.permissionId)
                } else {
                    // Stay covers the case where another card is still pending but the user acted
                    // on a card other than the one offered, so the offered dialog is kept.
                    PresenterStep.Stay
                }
            } ?: PresenterStep.Finished
        }
    }

    private fun trackAnalyticsEvents(permissionId: PermissionType, before: List<Permission>, after: List<Permission>) {
        // Concatenating old then new and grouping by id gives each permission's state before the
        // update first and its state after it last. An id that appears in only one list compares a
        // card with itself and is skipped.
        before.plus(after).groupBy { it.permissionId }.forEach { (_, history) ->
            val firstState = history.first()
            val currentState = history.last()

            // Only a change of card class is reported, and a new ExtendedPermission state never
            // is.
            if (currentState::class != firstState::class && currentState !is Permission.ExtendedPermission) {
                // Only the permission the user acted on is reported, even if other cards changed
                // in the same update.
                if (currentState.permissionId == permissionId) {
                    // Maps the new card class to an analytics outcome. The first matching branch
                    // wins, so branch order matters if card classes extend one another.
                    when (currentState) {
                        is BluetoothPermissionEnabledCard -> {
                            tracker.dispatch(
                                PermissionsBluetoothClickedEvent(
                                    "allow"
                                )
                            )
                        }

                        is BluetoothPermissionIssueCard -> {
                            tracker.dispatch(
                                PermissionsBluetoothClickedEvent(
                                    "deny"
                                )
                            )
                        }

                        is LocationGrantedCard -> {
                            tracker.dispatch(PermissionsLocationResolvedEvent("Granted"))
                        }

                        is LocationIssueSettingsCard -> {
                            tracker.dispatch(PermissionsLocationResolvedEvent("Denied"))
                        }

                        is LocationExplanationCard -> {
                            tracker.dispatch(PermissionsLocationResolvedEvent("ExplanationRequired"))
                        }

                        is LocationCoarseOnlyCard -> {
                            tracker.dispatch(
                                PermissionsLocationResolvedEvent(
                                    "CoarseLocationGrantedOnly"
                                )
                            )
                        }

                        is BackgroundLocationGrantedPermission -> {
                            tracker.dispatch(PermissionsBackgroundLocationResolvedEvent("Granted"))
                        }

                        is BackgroundLocationStepsPermission -> {
                            tracker.dispatch(PermissionsBackgroundLocationResolvedEvent("Denied"))
                        }

                        is BackgroundLocationPermission -> {
                            tracker.dispatch(PermissionsBackgroundLocationResolvedEvent("ExplanationRequired"))
                        }

                        is NearbyDevicesIssueCard -> {
                            tracker.dispatch(PermissionsNearbyDevicesResolvedEvent("ExplanationRequired"))
                        }

                        is NearbyDevicesCard -> {
                            tracker.dispatch(PermissionsNearbyDevicesResolvedEvent("Denied"))
                        }

                        is NearbyDevicesAllowedCard -> {
                            tracker.dispatch(PermissionsNearbyDevicesResolvedEvent("Granted"))
                        }

                        is NotificationsPermission -> {
                            tracker.dispatch(
                                PermissionsNotificationClickedEvent(
                                    "allow"
                                )
                            )
                        }

                        is NotificationsIssuePermission -> {
                            tracker.dispatch(
                                PermissionsNotificationClickedEvent(
                                    "deny"
                                )
                            )
                        }

                        is NotificationsIssueAlertPermission -> {
                            tracker.dispatch(PermissionsNotificationClickedEvent("ExplanationRequired"))
                        }

                        is BatteryOptimisationIssuePermission -> {
                            tracker.dispatch(BatteryOptimizationResolvedEvent("enabled"))
                        }

                        is BatteryOptimisationPermission -> {
                            tracker.dispatch(BatteryOptimizationResolvedEvent("disabled"))
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun onResume() {
        // Clip flows leave the screen on every resume, passing whether the user may proceed.
        if (inContext.isClipFlow) {
            view.navigateBack(canProceed())
        }
    }

    fun onStateLoaded(state: ScreenState) {
        val previousPermissionStates = permissionStates

        // buildItems receives true only for the Onboarding entry. Custom cards are dropped before
        // anything else reads the list.
        permissionStates = state.buildItems(inContext == PermissionEntryPoint.Onboarding)
            .filter { it !is Permission.CustomPermission }

        // Compares with the list saved above, so analytics report the card changes that followed
        // the user's action.
        pendingPermissionId?.let {
            trackAnalyticsEvents(it, previousPermissionStates, permissionStates)
        }

        hasFinishedFlow = state.isFinished

        view.showItems(permissionStates)

        if (inContext.isOnboardingFlow && !flowFinished) {
            // With no current step, the first pending card is chosen. If the user acted on the
            // offered card, the walk moves past it. If the user acted on another card, the result
            // is Finished when nothing after the offered card is pending, and Stay otherwise. With
            // no action, the result is Stay. Example: offered LOCATION and the user acts on
            // LOCATION; if NEARBY_DEVICES follows and is pending, the step is
            // Next(NEARBY_DEVICES).
            val presenterStep = when (val currentId = nextPermissionId) {
                null -> {
                    findNextPermission(permissionStates)
                }

                pendingPermissionId -> {
                    findPermissionAfter(permissionStates, currentId, true)
                }

                else -> {
                    if (pendingPermissionId == null) {
                        PresenterStep.Stay
                    } else {
                        findPermissionAfter(permissionStates, currentId, false)
                    }
                }
            }

            // Before finishing, the card just left is highlighted so it stays marked on screen.
            if (presenterStep is PresenterStep.Finished) {
                nextPermissionId?.let {
                    view.showHighlight(it)
                }

                nextPermissionId = null
                flowFinished = true
            } else if (presenterStep is PresenterStep.Next) {
                nextPermissionId?.let {
                    view.showHighlight(it)
                }

                nextPermissionId = presenterStep.permissionId
                // True only for plain Onboarding when no user action preceded the step, for
                // example the first dialog after the initial load.
                val isPendingAddSettings = inContext == PermissionEntryPoint.Onboarding && pendingPermissionId == null
                view.showDialog(presenterStep.permissionId, isPendingAddSettings)
            }
        }

        // Warnings are refreshed only after a user action, and after nextPermissionId was updated,
        // so the newly offered card is exempt.
        pendingPermissionId?.let {
            trackPermissionStates(permissionStates)
        }

        // Clearing here makes each user action count for exactly one state update.
        pendingPermissionId = null

        // Once the walk is finished, the items are cleared if the screen may proceed; otherwise
        // only the loading indicator is hidden and the cards stay.
        if (flowFinished) {
            if (canProceed()) {
                view.clearItems()
            } else {
                view.hideLoading()
            }
        }
    }

    fun onPermissionRequested(permission: Permission) {
        when (permission) {
            is Permission.DependentPermission -> {
                view.showInfo(permission.requiredPermissionId)
            }

            else -> {
                view.showPreview(permission)
                // Recorded so the next onStateLoaded knows which card the user acted on.
                pendingPermissionId = permission.permissionId
            }
        }
    }

    fun onPermissionResult(permission: Permission, granted: Boolean) {
        if (granted) {
            // A granted result takes the same path as a request. A denied one only shows an error
            // and records no pending id.
            onPermissionRequested(permission)
        } else {
            view.showError(permission.permissionId)
        }
    }

    fun advanceFlow() {
        // Shows the card currently offered. With none offered, the choice screen is opened only
        // when the walk is done and the screen may proceed.
        val nextPermission = permissionStates.firstOrNull {
            it.permissionId == nextPermissionId
        }
        if (nextPermission != null) {
            view.showDetail(nextPermission)
        } else if (flowFinished && canProceed()) {
            view.showChoice(inContext, true)
        }
    }

    /**
     * Non-selection flows can always proceed; selection flows need the loaded state to report
     * finished.
     */
    private fun canProceed() = !inContext.isSelectionFlow || hasFinishedFlow
}

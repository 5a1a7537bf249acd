/*
 * Runs the permission checklist screen: a list shows a header followed by permission cards, and an
 * injected presenter drives it through the HomeView callbacks this activity implements. Status
 * updates from PrerequisiteManager go to the presenter via onStateLoaded. A tapped card action
 * goes to the presenter, which may call showPreview to start the matching system request through a
 * prepared launcher. The other callbacks highlight, scroll, expand or collapse cards by their
 * stable ids. When the flow ends, showChoice uses the entry point read from the intent to pick the
 * next screen or finish with a result.
 */
package com.pelrano.sensorsafe.ss3.ui.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.extensions.requireIntentSerializableExtra as requireIntentSerializable
import app.extensions.smoothScrollToPosition as smoothScrollToItem
import app.home.items.HomeView
import app.home.items.PermissionAdapter
import app.home.items.PermissionEntryPoint
import app.home.items.PermissionHeaderAdapter
import app.home.items.PermissionPresenter
import app.permission.card.Permission
import app.permission.card.PermissionType
import app.permission2.LocationPermission as BackgroundLocationPermission
import app.permission2.BatteryOptimisationPermission
import app.permission2.BluetoothEnabler
import app.permission2.BluetoothPermission
import app.permission2.LocationPermission2 as LocationPermission
import app.permission2.NotificationPermission
import app.permission2.ScheduleExactAlarmPermission
import app.ui.binding.AppPermissionsBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.DiscoverNewDeviceActivity
import com.pelrano.sensorsafe.tools.prerequisite.PrerequisiteManager
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.sensorsafe.ui.onboarding.selection.SS2ProductSelectionActivity
import com.pelrano.sensorsafe.ui.onboarding.spokennotifications.SetupSpokenNotificationsActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The presenter is used from onCreate on, so injection in initViews must have run before then.
 */
class PermissionsActivity
    : BaseActivity(), HomeView, PermissionAdapter.PermissionAdapterCallback {

    @Inject
    lateinit var presenter: PermissionPresenter

    // Inflated on first access, which is the setContentView call in onCreate.
    private val binding: AppPermissionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        AppPermissionsBinding.inflate(layoutInflater)
    }

    private val prerequisiteManager = PrerequisiteManager()
    // Property initializers run when the activity object is constructed, so these launchers exist
    // before onCreate and before any showPreview call that uses them.
    private val launchers = prerequisiteManager.createLaunchers(this@PermissionsActivity)

    private lateinit var stateSubscription: Disposable
    private lateinit var adapter: PermissionAdapter

    // The same instance is installed on the RecyclerView and queried by isPermissionVisible, so
    // visibility checks match the real layout.
    val layoutManager by lazy {
        SnappingLinearLayoutManager(this)
    }

    // Reads the entry point that createIntent stored under FLOW_IN_CONTEXT and hands it to the
    // Dagger module, which provides it under the name "inContext".
    override fun initViews() {
        val inContext = intent.requireIntentSerializable(
            FLOW_IN_CONTEXT,
            PermissionEntryPoint::class.java
        )
        App.applicationComponent
            .createPermissionsActivityComponent(PermissionsActivityComponent.PermissionsActivityModule(this, inContext))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        presenter.attachView(this@PermissionsActivity)

        binding.recyclerView.apply {
            layoutManager = this@PermissionsActivity.layoutManager
            adapter = PermissionAdapter(this@PermissionsActivity).also {
                this@PermissionsActivity.adapter = it
            }.let {
                // SHARED_STABLE_IDS passes each child adapter's item ids through unchanged. That
                // lets scrollToPermission and withPermissionBox find a card by permissionId.code
                // across the combined list. In this mode ConcatAdapter rejects child adapters that
                // do not have stable ids, and the header's ids must not equal any permission code.
                ConcatAdapter(
                    ConcatAdapter.Config.Builder()
                        .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
                        .build(),
                    PermissionHeaderAdapter(),
                    it
                )
            }
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            // With no animator, highlight and dropdown changes show at once instead of fading.
            itemAnimator = null
        }

        binding.navigationButton.setOnActiveClickListener {
            presenter.advanceFlow()
        }

        // The toolbar's up arrow and system back (below) both go to the presenter instead of
        // finishing directly, so the presenter decides what leaving means.
        binding.toolbar.toolbar.setNavigationOnClickListener {
            presenter.onResume()
        }

        // Every status emission goes to the presenter, which then re-renders the cards through the
        // view callbacks.
        stateSubscription = prerequisiteManager
            .observeStatus(this)
            .subscribe { state ->
                presenter.onStateLoaded(state)
            }

        prerequisiteManager.attachReceiverAlt(
            this,
            lifecycle
        )

        // The callback is created enabled, so the default back behaviour of finishing the activity
        // never runs while it is registered.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onResume()
                }
            }
        )
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling into this view as it is
        // torn down.
        presenter.detachView()
        super.onDestroy()
    }

    // If declined, each SS2/SS3 branch navigates back. If confirmed, the SS2 branches start the
    // next screen and leave this one on the back stack, while AddSS3Clip also finishes it.
    // Onboarding ignores confirmed. Any other entry point finishes with a result chosen by
    // confirmed.
    override fun showChoice(
        inContext: PermissionEntryPoint,
        confirmed: Boolean
    ) {
        when (inContext) {
            PermissionEntryPoint.AddSS2ObdAndClip -> {
                if (confirmed) {
                    startActivity(
                        ObdInstallationActivity.createIntent(
                            this,
                            EllaRaFlow(true, true)
                        )
                    )
                } else {
                    navigateBack()
                }
            }
            // Differs from AddSS2ObdAndClip only in the first EllaRaFlow argument.
            PermissionEntryPoint.AddSS2Clip -> {
                if (confirmed) {
                    startActivity(
                        ObdInstallationActivity.createIntent(
                            this,
                            EllaRaFlow(false, true)
                        )
                    )
                } else {
                    navigateBack()
                }
            }
            PermissionEntryPoint.AddSS2Selection -> {
                if (confirmed) {
                    startActivity(SS2ProductSelectionActivity.createIntent(this))
                } else {
                    navigateBack()
                }
            }
            PermissionEntryPoint.AddSS3Clip -> {
                if (confirmed) {
                    startActivity(DiscoverNewDeviceActivity.createIntent(this))
                    finish()
                } else {
                    navigateBack()
                }
            }
            PermissionEntryPoint.Onboarding -> {
                openSpokenNotifications()
            }
            else -> navigateBack(confirmed)
        }
    }

    // Maps the card's type to a prerequisite type and attaches the launcher for it. Types not
    // listed here do nothing.
    override fun showPreview(permission: Permission) {
        when (permission.permissionId) {
            PermissionType.NOTIFICATIONS -> {
                prerequisiteManager.attachLauncher<NotificationPermission>(
                    launchers,
                    this@PermissionsActivity
                )
            }
            PermissionType.SCHEDULE_EXACT_ALARM -> {
                prerequisiteManager.attachLauncher<ScheduleExactAlarmPermission>(
                    launchers,
                    this@PermissionsActivity
                )
            }
            PermissionType.BLUETOOTH -> {
                prerequisiteManager.attachLauncher<BluetoothEnabler>(
                    launchers,
                    this@PermissionsActivity
                )
            }
            PermissionType.NEARBY_DEVICES -> {
                prerequisiteManager.attachLauncher<BluetoothPermission>(
                    launchers,
                    this@PermissionsActivity
                )
            }
            // By the import aliases, LOCATION uses app.permission2.LocationPermission2, while
            // BACKGROUND_LOCATION below uses app.permission2.LocationPermission.
            PermissionType.LOCATION -> {
                prerequisiteManager.attachLauncher<LocationPermission>(
                    launchers,
                    this@PermissionsActivity
                )
            }
            PermissionType.BACKGROUND_LOCATION -> {
                prerequisiteManager.attachLauncher<BackgroundLocationPermission>(
                    launchers,
                    this@PermissionsActivity
                )
            }
            PermissionType.BATTERY_OPTIMISATION -> {
                prerequisiteManager.attachLauncher<BatteryOptimisationPermission>(
                    launchers,
                    this@PermissionsActivity
                )
            }
            else -> Unit
        }
    }

    override fun onPermissionAction(permission: Permission) {
        presenter.onPermissionRequested(permission)
    }

    // Tells the presenter whether the card's dropdown is fully on screen. This is false when the
    // card's view holder is not currently bound.
    override fun showDetail(permission: Permission) {
        presenter.onPermissionResult(permission, isPermissionVisible(permission.permissionId))
    }

    override fun showHighlight(permissionId: PermissionType) {
        adapter.clearHighlight()
        withPermissionBox(permissionId) { dropDownBox ->
            adapter.resetDropDown(dropDownBox)
        }
    }

    override fun showDialog(
        permissionId: PermissionType,
        isInFocus: Boolean
    ) {
        // Highlighting goes through the adapter, so it applies even when the card is off screen.
        // The dropdown focus below needs a bound view holder, so it is skipped if the card is not
        // laid out yet.
        adapter.highlightPermission(permissionId)
        if (!isInFocus) {
            scrollToPermission(permissionId)
        }
        withPermissionBox(permissionId) { dropDownBox ->
            adapter.focusDropDown(dropDownBox)
        }
    }

    override fun setEmptyState(isEmpty: Boolean) {
        // The navigation button is shown only when the presenter reports an empty list.
        binding.navigationButton.isVisible = isEmpty
    }

    override fun showItems(permissions: List<Permission>) {
        adapter.submitList(permissions)
    }

    override fun clearItems() {
        binding.navigationButton.setState(StatefulButton.State.ActiveState())
    }

    override fun showError(permissionId: PermissionType) {
        scrollToPermission(permissionId)
    }

    override fun showInfo(permissionId: PermissionType) {
        scrollToPermission(permissionId)
        withPermissionBox(permissionId) { dropDownBox ->
            adapter.expandDropDown(dropDownBox)
        }
    }

    override fun showWarning(permissionId: PermissionType) {
        withPermissionBox(permissionId) { dropDownBox ->
            adapter.collapseDropDown(dropDownBox)
        }
    }

    override fun navigateBack(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun showLoading() {
        binding.toolbar.initialize()
    }

    override fun hideLoading() {
        binding.navigationButton.setState(StatefulButton.State.DisabledState())
    }

    // Scans the combined adapter's positions, header rows included, for the first id equal to the
    // permission code. For example, with one header row, the second card is at position 2. If
    // nothing matches, no scroll happens.
    private fun scrollToPermission(permissionId: PermissionType) {
        binding.recyclerView.adapter?.also { adapter ->
            (0 until adapter.itemCount).forEach { position ->
                if (adapter.getItemId(position) == permissionId.code.toLong()) {
                    binding.recyclerView.smoothScrollToItem(position)
                    // This non-local return exits scrollToPermission, because forEach is inlined.
                    return
                }
            }
        }
    }

    // Runs block only when a PermissionViewHolder with this id is currently bound and its
    // dropDownBox is non-null. Otherwise it silently does nothing.
    private fun withPermissionBox(
        permissionId: PermissionType,
        block: (DropDownBox) -> Unit
    ) {
        val permissionAdapter = binding.recyclerView.findViewHolderForItemId(permissionId.code.toLong())
            as? PermissionAdapter.PermissionViewHolder
        permissionAdapter?.dropDownBox?.let(block)
    }

    // With completelyVisible=true and acceptEndPointInclusion=true, the result is true only when
    // the whole dropdown lies within the list bounds, edges touching allowed.
    private fun isPermissionVisible(permissionId: PermissionType): Boolean {
        val permissionAdapter = binding.recyclerView
            .findViewHolderForItemId(permissionId.code.toLong())
            as? PermissionAdapter.PermissionViewHolder
            ?: return false
        return layoutManager
            .isViewPartiallyVisible(
                permissionAdapter.dropDownBox,
                true,
                true
            )
    }

    private fun openSpokenNotifications() {
        startActivity(SetupSpokenNotificationsActivity.createIntent(this))
        finish()
    }

    companion object {
        const val FLOW_IN_CONTEXT = "flow_in_context"

        /**
         * Stores the entry point under FLOW_IN_CONTEXT, the same key initViews reads it back from.
         */
        fun createIntent(
            context: Context,
            inContext: PermissionEntryPoint
        ) = Intent(context, PermissionsActivity::class.java)
            .putExtra(
                FLOW_IN_CONTEXT,
                inContext
            )
    }

    // Smooth scrolling aligns the target item with the top of the list.
    class SnappingLinearLayoutManager(
        private val context: Context
    ) : LinearLayoutManager(context) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            val smoothScroller = object : LinearSmoothScroller(context) {
                // Delegates direction to the layout manager, so the scroller can head toward
                // targets that are not yet laid out.
                override fun computeScrollVectorForPosition(targetPosition: Int) =
                    this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)

                override fun getVerticalSnapPreference() = SNAP_TO_START
            }

            // The target must be set before startSmoothScroll, which begins moving toward it right
            // away.
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }
}

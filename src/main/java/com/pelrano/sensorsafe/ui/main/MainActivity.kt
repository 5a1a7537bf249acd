/*
 * Runs the main screen: a bottom navigation bar, a fragment container and a set of dialogs, all
 * driven by HomePresenter. Tab taps, launch intents, new intents and local broadcasts are all
 * passed to the presenter. The presenter answers through the HomeView methods below, which swap
 * the fragment in main_container, open dialogs or start other activities. Injected fields are
 * filled in initViews. The broadcast receiver and the snackbar manager are live only between
 * onResume and onPause. At creation the activity also asks Play for update info and forwards only
 * high-priority immediate updates to the presenter.
 */
package com.pelrano.sensorsafe.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import alerts.AlertDialogs
import alerts.HomePresenter
import alerts.HomeView
import app.base.BaseActivity
import app.ui.binding.MainActivityBinding
import callback.Callback
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.notification.QuasaNorData
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.ss3.ui.dialog.CustomSelectionDialog
import com.pelrano.sensorsafe.ss3.ui.featured.FeaturedFragment
import com.pelrano.sensorsafe.ss3.ui.home.ChooseCarDescriptionDialog
import com.pelrano.sensorsafe.ss3.ui.home.disablechildalone.DisableZensaBexDurationPickerDialog
import com.pelrano.sensorsafe.ui.checklist.daily.DailyCheckListDialogFragment
import com.pelrano.sensorsafe.ui.checklist.monthly.MonthlyCheckListActivity
import com.pelrano.sensorsafe.ui.common.dialog.BasicDialogFragment
import com.pelrano.sensorsafe.ui.common.feedback.FeedbackDialogView
import com.pelrano.sensorsafe.ui.firmwareupdate.FirmwareUpdateActivity
import com.pelrano.sensorsafe.ui.home.zensabex.HomeZensaBexFragment
import com.pelrano.sensorsafe.ui.home.disablechildalone.HomeDisableZensaBexFragment
import com.pelrano.sensorsafe.ui.home.emptydashboard.EmptyDashboardFragment
import com.pelrano.sensorsafe.ui.home.familychildalone.FamilyZensaBexActivity
import com.pelrano.sensorsafe.ui.home.home.HomeFragment
import com.pelrano.sensorsafe.ui.home.otherphone.OtherPhoneConnectedFragment
import com.pelrano.sensorsafe.ui.manuals.manuals.ManualsFragment
import com.pelrano.sensorsafe.ui.settings.settings.SettingsFragment
import com.pelrano.sensorsafe.ui.signup.disclaimer.DisclaimerActivity
import com.ralnetra.sensorsafe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.factory.context.IntentHelper
import java.time.Duration
import javax.inject.Inject
import app.callback.CompletionListener
import timber.log.Timber as AppLog
import resources.ResourceProvider
import app.snackbar.SnackbarManager

class MainActivity :
    BaseActivity(),
    HomeView,
    CompletionListener,
    Callback {

    /**
     * Mode NONE skips synchronization, so the binding must only be touched on the main thread;
     * setContentView in onCreate is its first use and inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MainActivityBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate but registered only in onResume and unregistered in onPause, so
     * broadcasts are handled only while the screen is in the foreground.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * Assigned only inside requestAppUpdate; startUpdate reads it, so it relies on onCreate having
     * already run requestAppUpdate.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(this) }

    @Inject lateinit var presenter: HomePresenter
    @Inject lateinit var intentHelper: IntentHelper
    @Inject lateinit var res: ResourceProvider
    @Inject lateinit var snackbarHelper: SnackbarManager
    /**
     * Lists the seven broadcast actions the receiver accepts; every one of them goes to
     * presenter.handleIntent, the same entry point as launch intents.
     */
    private val intentFilter =
        IntentFilter().apply {
            addAction("forgotten_kid_category_with_location_identifier")
            addAction("forgotten_kid_category_without_location_identifier")
            addAction("com.pelrano.sensorsafe.family_show_warning")
            addAction("com.pelrano.sensorsafe.family_hide_warning")
            addAction("com.pelrano.sensorsafe.SHOW_DIALOG_SS2_CLIP_UNBUCKLED")
            addAction("com.pelrano.sensorsafe.SHOW_DIALOG_SS3_CLIP_UNBUCKLED")
            addAction("com.pelrano.sensorsafe.CHOOSE_CAR_DESCRIPTION")
        }

    private fun requestAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
        // The presenter is called only when all three checks pass. For example, an available
        // update with priority 3 is ignored, while priority 4 or 5 with IMMEDIATE allowed is
        // forwarded. On failure nothing happens, because no failure listener is added.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) &&
                appUpdateInfo.updatePriority() > 3
            ) {
                presenter.checkAppUpdate(appUpdateInfo)
            }
        }
    }

    /**
     * Returns whether the feedback was sent. A null or zero rating, or a null message, sends
     * nothing and returns false, so the send button in showBattery leaves the dialog open.
     */
    private fun submitFeedback(rating: Int?, message: String?): Boolean =
        if (rating == null || rating == 0 || message == null) {
            false
        } else {
            presenter.rating(rating, message)
            true
        }

    /**
     * Replaces whatever fragment is in main_container, so only one tab fragment exists at a time;
     * commit is asynchronous and runs on a later main-loop pass.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Item ids 0–2 are what the selection listener switches on; id 3 exists only after
        // showLoading adds it.
        binding.bottomNavigation.menu.add(0, 0, 0, getString(R.string.home_title))
            .apply {
                setIcon(R.drawable.ic_bottom_navigation_home_icon_selector)
            }
        binding.bottomNavigation.menu.add(0, 1, 0, getString(R.string.manuals))
            .apply {
                setIcon(R.drawable.ic_bottom_navigation_manuals_icon_selector)
            }
        binding.bottomNavigation.menu.add(0, 2, 0, getString(R.string.settings_title))
            .apply {
                setIcon(R.drawable.ic_bottom_navigation_settings_icon_selector)
            }

        // The listener's Boolean result decides whether the tapped item becomes selected. It
        // passes on what presenter.setPosition returns, and any unknown id returns false, which
        // keeps the old selection.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                0 -> presenter.setPosition(HomePresenter.HomeTab.HOME)
                1 -> presenter.setPosition(HomePresenter.HomeTab.MANUALS)
                2 -> presenter.setPosition(HomePresenter.HomeTab.SETTINGS)
                3 -> presenter.setPosition(HomePresenter.HomeTab.FEATURED)
                else -> false
            }
        }

        // Attached before the launch intent is handled so that any view callbacks the presenter
        // makes while handling it have a view to reach.
        presenter.attachView(this)

        intent?.let { presenter.handleIntent(it) }

        // The receiver reuses the presenter's intent handling, so the broadcast actions in
        // intentFilter and launch or new intents share one dispatch path.
        broadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent,
                ) {
                    presenter.handleIntent(intent)
                }
            }
        requestAppUpdate()
    }

    /**
     * Builds the screen's subcomponent with a module wrapping this activity and injects the fields
     * above; it must run before onCreate reads presenter.
     */
    override fun initViews() {
        App.applicationComponent
            .createMainActivityComponent(MainActivityComponent.MainActivityModule(this))
            .inject(this)
    }

    /**
     * Adds the fourth tab (id 3), which the selection listener maps to FEATURED; each call adds
     * another menu item.
     */
    override fun showLoading() {
        binding.bottomNavigation.menu
            .add(0, 3, 0, "featured")
            .apply {
                setIcon(R.drawable.ic_new_family)
            }
    }

    override fun onDestroy() {
        // The presenter is cleared before the activity's own teardown in super.onDestroy.
        presenter.clear()
        super.onDestroy()
    }

    /**
     * Handles intents delivered to an already running instance the same way as the launch intent
     * in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { presenter.handleIntent(it) }
    }

    override fun onPause() {
        snackbarHelper.detach()
        // Must mirror the registration in onResume; each pause unregisters the receiver that the
        // matching resume registered.
        unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        snackbarHelper.attach(lifecycle, binding.mainContainer)
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; registration
        // repeats on every resume, after the snackbar manager is re-attached to the container.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    override fun showOffline() {
        presenter.resetToDisabled()
    }

    /**
     * The rate button calls presenter.rateUs and cancel calls presenter.ratingAccepted; either way
     * the dialog closes.
     */
    override fun showEmptyState() {
        MaterialAlertDialogBuilder(this)
            .setView(R.layout.view_feedback_review_dialog)
            .setPositiveButton(R.string.view_rate_on_play_store_dialog_rate) { dialog, _ ->
                presenter.rateUs()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel_dialog) { dialog, _ ->
                presenter.ratingAccepted()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Removes the fragment registered under the given tag, if there is one; if none exists,
     * nothing happens.
     */
    override fun showMessage(tag: String) {
        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun showDialog(dialogSpec: AlertDialogs.DialogSpec) {
        val existingDialog = supportFragmentManager.findFragmentByTag(dialogSpec.tag)
        // If a BasicDialogFragment already sits under this tag, the call returns, so repeated
        // requests such as duplicate broadcasts don't stack copies of one dialog.
        if (existingDialog is BasicDialogFragment)
            return

        // Both buttons call back into the spec with its own payload, so the outcome is decided
        // entirely by the DialogSpec the presenter built.
        BasicDialogFragment.newInstance(dialogSpec).apply {
            setListener(object : BasicDialogFragment.DialogActionListener {
                override fun onPositiveClick() {
                    dialogSpec.positiveFunction(dialogSpec.payload)
                }

                override fun onNegativeClick() {
                    dialogSpec.negativeFunction(dialogSpec.payload)
                }
            })
        }.show(supportFragmentManager, dialogSpec.tag)
    }

    override fun showFirmwareUpdate(
        sensorDevice: SensorDevice,
        firmware: Firmware,
    ) {
        startActivity(
            FirmwareUpdateActivity.createIntent(
                this,
                sensorDevice,
                firmware,
                false,
            ),
        )
    }

    override fun showQuasaNor(quasaNorData: QuasaNorData) {
        startActivity(FamilyZensaBexActivity.createIntent(this, quasaNorData))
    }

    // Live Update

    override fun startUpdate(appUpdateInfo: AppUpdateInfo) {
        // Runs Play's immediate update flow with request code 0 for the info the presenter got
        // from requestAppUpdate.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.IMMEDIATE,
            this,
            0, // request code
        )
    }

    // Home Logic

    fun onScreenResumed() {
        // Public entry point for hosted screens; it only forwards to the presenter.
        presenter.onHeatingStateDismissed()
    }

    fun onRefreshRequested() {
        presenter.onHeatingStateCompleted()
    }

    /**
     * Confirming passes the chosen Duration to presenter.logDuration before closing; cancelling
     * only closes. Reached via onComplete.
     */
    fun showDisableZensaBexDurationPicker() {
        DisableZensaBexDurationPickerDialog.create().apply {
            setListener(
                object : CustomSelectionDialog.SelectionListener<Duration> {
                    override fun onConfirm(value: Duration) {
                        presenter.logDuration(value)
                        dismiss()
                    }

                    override fun onCancel() {
                        dismiss()
                    }
                },
            )
        }.showIn(supportFragmentManager)
    }

    /* Bottom Navigation */

    override fun showRetry() {
        // Each tab method below swaps the fragment and sets whether snackbars may show; the
        // Manuals, HomeDisableZensaBex and HomeZensaBex fragments turn them off, and the others
        // turn them on.
        showFragment(FeaturedFragment.newInstance())
        snackbarHelper.setActive(true)
    }

    override fun showEmpty() {
        showFragment(SettingsFragment.create())
        snackbarHelper.setActive(true)
    }

    override fun showAlerts() {
        showFragment(EmptyDashboardFragment.newInstance())
        snackbarHelper.setActive(true)
    }

    override fun showDevices() {
        showFragment(ManualsFragment.create())
        snackbarHelper.setActive(false)
    }

    override fun showProgress() {
        showFragment(OtherPhoneConnectedFragment.newInstance())
        // Setting selectedItemId marks the first tab. Through the selection listener it also
        // reaches presenter.setPosition(HOME) when that tab wasn't already selected.
        binding.bottomNavigation.selectedItemId = 0
        snackbarHelper.setActive(true)
    }

    override fun showNoInternet() {
        startActivity(MonthlyCheckListActivity.createIntent(this))
    }

    override fun showSettings() {
        // Requests Play's in-app review; on success the flow is launched against this activity,
        // and on failure the exception is only logged.
        with(reviewManager) {
            requestReviewFlow()
                .addOnSuccessListener { reviewInfo ->
                    launchReviewFlow(this@MainActivity, reviewInfo)
                }
                .addOnFailureListener { e -> AppLog.e(e) }
        }
    }

    override fun showTemperature() {
        showFragment(HomeDisableZensaBexFragment.newInstance())
        snackbarHelper.setActive(false)
    }

    /**
     * Not cancelable by back or outside tap, so the user must press one of the buttons. Send
     * closes the dialog only when submitFeedback accepts the input; cancel reports
     * presenter.critical and closes it.
     */
    override fun showBattery() {
        val feedbackDialogView = FeedbackDialogView(this)
        MaterialAlertDialogBuilder(this)
            .setView(feedbackDialogView)
            .setCancelable(false)
            .setPositiveButton(R.string.feedback_dialog_send) { dialog, _ ->
                if (
                    submitFeedback(
                        feedbackDialogView.getRating(),
                        feedbackDialogView.getReviewMessage().toString(),
                    )
                ) {
                    dialog.dismiss()
                }
            }
            .setNegativeButton(R.string.cancel_dialog) { dialog, _ ->
                presenter.critical()
                dialog.dismiss()
            }
            .show()
    }

    override fun showSync() {
        val fragment = HomeFragment.newInstance()
        fragment.setCallback(this)
        showFragment(fragment)
        snackbarHelper.setActive(true)
    }

    override fun showPairing() {
        val fragment = HomeZensaBexFragment.newInstance()
        fragment.setCallback(this)
        showFragment(fragment)
        snackbarHelper.setActive(false)
    }

    override fun showWelcome() {
        val tag = "tag"
        val dailyTag = "daily_checklist_tag"
        val fm = supportFragmentManager
        // The daily checklist opens only when no fragment is registered under either tag.
        if (fm.findFragmentByTag(tag) == null && fm.findFragmentByTag(dailyTag) == null) {
            DailyCheckListDialogFragment
                .create()
                .apply {
                    // The checklist's confirm result is passed straight to
                    // presenter.confirmDailyCheck.
                    onConfirm = { hideProgress -> presenter.confirmDailyCheck(hideProgress) }
                }
                .showDialog(fm)
        }
    }

    /**
     * CompletionListener callbacks; they open the duration picker or ask the presenter to load car
     * descriptions, whose result presumably comes back through showMembers.
     */
    override fun onComplete() {
        showDisableZensaBexDurationPicker()
    }

    override fun onComplete2() {
        presenter.loadCarDescriptions()
    }

    override fun hideProgress() {
        presenter.resetToDefault()
    }

    override fun showLogin() {
        presenter.subscribeConfirmDailyCheck()
    }

    override fun showHelp() {
        startActivity(DisclaimerActivity.createIntent(this))
    }

    override fun showMembers(carDescriptions: List<String>) {
        ChooseCarDescriptionDialog.create(carDescriptions).apply {
            setListener(
                object : CustomSelectionDialog.SelectionListener<String> {
                    override fun onConfirm(value: String) {
                        presenter.familySelected(value)
                        // this@apply names the dialog explicitly; a bare this inside the listener
                        // object would mean the listener.
                        this@apply.dismiss()
                    }

                    override fun onCancel() {
                        this@apply.dismiss()
                    }
                },
            )
        }.showIn(supportFragmentManager)
    }

    /**
     * Offers a firmware update; only the positive button calls presenter.openFirmwareUpdate, and
     * dismiss just closes.
     */
    override fun hideBanner() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.device_detail_firmware_update)
            .setMessage(R.string.dialog_new_firmware_available)
            .setPositiveButton(R.string.dialog_new_firmware_update) { dialog, _ ->
                presenter.openFirmwareUpdate()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.dismiss) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        /**
         * CLEAR_TASK together with NEW_TASK drops the existing task and starts this activity as
         * the root of a fresh one.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

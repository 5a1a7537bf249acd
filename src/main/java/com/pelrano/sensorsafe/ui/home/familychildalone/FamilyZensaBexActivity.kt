/*
 * Shows a family alert about a child, built from the QuasaNorData that createIntent puts into the
 * launch intent. initViews reads that data back and builds a Dagger subcomponent with it, which
 * injects the presenter and intent helper. onCreate uses the presenter right away, so injection
 * must be done before then. The presenter then drives the screen through the QuasaNorView
 * callbacks: showAlert fills in the text and the map button, openMap starts a map intent, and
 * showDismissed closes the activity.
 */
package com.pelrano.sensorsafe.ui.home.familychildalone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import app.extensions.parcelableExtra as requireIntentParcelableExtra
import app.factory.context.IntentHelper
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.notification.AddressGps
import com.pelrano.sensorsafe.data.model.notification.QuasaNorData
import app.ui.binding.ActivityFamilyZensaBexBinding
import com.ralnetra.sensorsafe.R
import quasanor.QuasaNorPresenter
import quasanor.QuasaNorView
import javax.inject.Inject

class FamilyZensaBexActivity : BaseActivity(), QuasaNorView {

    /**
     * Inflated on first access without locking, so it should only be touched from the main thread.
     */
    private val binding: ActivityFamilyZensaBexBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFamilyZensaBexBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var presenter: QuasaNorPresenter

    companion object IntentFactory {

        /**
         * The extra key must match the one initViews reads, or the alert data is lost.
         */
        fun createIntent(context: Context, quasaNorData: QuasaNorData) =
            Intent(context, FamilyZensaBexActivity::class.java)
                .putExtra("family_alert_data", quasaNorData)
    }

    override fun initViews() {
        // The data is handed to the module so that it can be injected wherever QuasaNorData is
        // needed, including the presenter's dependencies.
        val alertData = intent.requireIntentParcelableExtra("family_alert_data", QuasaNorData::class.java)
        App.applicationComponent
            .createFamilyZensaBexComponent(
                FamilyZensaBexComponent.FamilyZensaBexActivityModule(
                    this,
                    alertData
                )
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The view is attached before the buttons are wired, so any presenter call on attach
        // already finds the layout set.
        presenter.attachView(this)

        binding.showMapButton.setOnClickListener { presenter.onViewOnMapClicked() }
        binding.stopButton.setOnClickListener { presenter.onDismissClicked() }
        // An enabled callback that does nothing swallows every back press, so the alert cannot be
        // dismissed that way and must go through the presenter instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // do nothing
            }
        })
        binding.toolbar.clearNavigation()
    }

    override fun showAlert(notifyIdChild: String?, notifySignalStatus: String?, addressGps: AddressGps?) {
        // Without GPS data the map button is hidden and "-" is shown. Otherwise the formatted
        // address is used, or, if it is missing, the coordinates; for example, lat 52.1 and lon
        // 4.3 give "(52.1, 4.3)".
        val addressStr = when {
            addressGps == null -> {
                binding.showMapButton.visibility = View.GONE
                "-"
            }
            else -> {
                binding.showMapButton.visibility = View.VISIBLE
                addressGps.formattedAddress
                    ?: "(${addressGps.gpsLat}, ${addressGps.gpsLon})"
            }
        }

        binding.alertText.text = buildAlertMessage(notifyIdChild, notifySignalStatus, addressStr)
    }

    private fun buildAlertMessage(notifyIdChild: String?, notifySignalStatus: String?, addressStr: String): String {
        val template = getString(R.string.leaving_radius_family_notification_android)
        // Arguments are filled in template order: child, address, then status, with a null status
        // becoming an empty string.
        val formatted = String.format(template, notifyIdChild, addressStr, notifySignalStatus ?: "")

        // keep the child's name alone on the first line, followed by the remaining lines of the template
        val splitLines = formatted.split("\n")
        // split always returns at least one element, so subList(1, size) is empty for a one-line
        // template, and the result is then only the child's name.
        val remainingLines = splitLines.subList(1, splitLines.size)
        return listOf(notifyIdChild).plus(remainingLines).joinToString("\n")
    }

    override fun showDismissed() {
        finish()
    }

    override fun openMap(addressGps: AddressGps) {
        // Only the coordinates are used here, even when a formatted address exists.
        val intent = intentHelper.createMapIntent(addressGps.gpsLat, addressGps.gpsLon)
        startActivity(intent)
    }
}

/*
 * Shows the settings screen and sends each user action to SettingsPresenter, which answers through
 * the SettingsView callbacks below to update rows, switches and labels or to open other screens
 * and URLs. The fragment injects itself through a Dagger subcomponent in initComponent. In
 * onViewCreated it looks up two child fragments, attaches itself to the presenter and only then
 * wires the click listeners, so every click reaches an attached presenter. onDestroyView clears
 * the presenter before the view is torn down. The edit-profile launcher is registered when the
 * fragment is constructed, and its result feeds back into presenter.loadAccount.
 */
package com.pelrano.sensorsafe.ui.settings.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import app.device.TemperatureUnit
import app.extensions.hideView
import app.extensions.showView
import app.factory.context.IntentHelper
import app.fragmentbinding.viewBinding
import app.home.items.PermissionEntryPoint
import app.profile.EditProfileResultContract
import app.screen.CustomTabLauncher
import app.settings.SettingsPresenter
import app.settings.SettingsView
import app.tracking.TrackingDispatcher
import app.ui.binding.SettingsBinding as FragmentSettingsBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.Seat
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.data.model.ui.UiNotificationSensitivity
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.pelrano.sensorsafe.ss3.ui.settings.SettingsDevicesFragment
import com.pelrano.sensorsafe.ss3.ui.support.ContactSupportActivity
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.pelrano.sensorsafe.ui.chestclipdetail.CalraZoDetailActivity
import com.pelrano.sensorsafe.ui.common.family.FamilyMembersFragment
import com.pelrano.sensorsafe.ui.devicedetail.DeviceDetailActivity
import com.pelrano.sensorsafe.ui.facebook.IntroActivity
import com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivity
import com.pelrano.sensorsafe.ui.userrequiredadjustment.UserRequiredAdjustmentActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import manual2.ManualScene
import dialog.AppDialogBuilder
import resources.ResourceProvider
import okhttp3.HttpUrl.Companion.toHttpUrl

class SettingsFragment : BaseFragment(R.layout.fragment_settings), SettingsView {

    @Inject
    lateinit var adapter: SettingsDeviceAdapter

    @Inject
    lateinit var customTabHelper: CustomTabLauncher

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var presenter: SettingsPresenter

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var tracker: TrackingDispatcher

    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    private var familyMembersFragment: FamilyMembersFragment? = null
    private var devicesFragment: SettingsDevicesFragment? = null

    private val mode = 2

    private val simpleName = SettingsFragment::class.java.simpleName

    /**
     * Registered in a field initializer so registration happens before the fragment is started, as
     * the Activity Result API requires; its result arrives in onUserRefreshResult.
     */
    private var registerLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(
        EditProfileResultContract()
    ) { onUserRefreshResult(it) }

    private fun bindClickListeners() {
        binding.userLayout.setOnClickListener { onUserLayoutClicked(it) }
        binding.logout.setOnClickListener { onLogoutClicked(it) }
        binding.deleteAccount.setOnClickListener { onDeleteAccountRowClicked(it) }

        binding.registerProduct.setOnClickListener { onRegisterProductClicked(it) }
        binding.termsAndConditions.setOnClickListener { onTermsAndConditionsClicked(it) }
        binding.troubleshooting.setOnClickListener { onTroubleshootingClicked(it) }

        binding.privacyPolicy.setOnClickListener { onPrivacyPolicyRowClicked(it) }
        binding.permissions.setOnClickListener { onPermissionsClicked(it) }
        binding.onboardingTutorial.setOnClickListener { onTutorialClicked(it) }

        binding.notificationsSensitivity.setOnClickListener { onNotificationsSensitivityClicked(it) }
        binding.spokenNotifications.setOnClickListener { onTemperatureRowClicked(it) }
        binding.userRequiredAdjustment.setOnClickListener { onUserRequiredAdjustmentClicked(it) }

        // Temperature Unit Switch
        binding.temperatureUnitSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onTemperatureToggled(buttonView, isChecked)
        }
    }

    companion object {
        fun create(): SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * A false result, such as a cancelled edit, skips the reload, so the name and initials already
     * shown stay as they were.
     */
    private fun onUserRefreshResult(success: Boolean) {
        if (success) {
            presenter.loadAccount()
        }
    }

    /**
     * An unchecked switch maps to CELSIUS and a checked one to FAHRENHEIT, the same mapping
     * setTemperatureUnit uses when it writes the switch back.
     */
    private fun onTemperatureToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.onTemperatureUnitChanged(
            if (isChecked) TemperatureUnit.FAHRENHEIT
            else TemperatureUnit.CELSIUS
        )
    }

    override fun showAccount(account: Account) {
        binding.userName.text = account.givenName
        binding.initials.text = account.initials
    }

    override fun openSensorDevice(sensorDevice: SensorDevice) {
        startActivity(
            DeviceDetailActivity.createIntent(
                requireContext(),
                sensorDevice.macAddress
            )
        )
    }

    override fun openUserGuide() {
        // The tracking event is sent before the launch, so it is recorded even if the edit screen
        // is then cancelled.
        tracker.dispatch(ManualScene("settings-user-profile."))
        registerLauncher.launch(Unit)
    }

    override fun navigateToLogin() {
        val intent = IntroActivity.createIntent(requireContext())
        // NEW_TASK together with CLEAR_TASK makes the intro screen the root of a fresh task, so
        // Back cannot return to the logged-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    override fun showCountry(countryCode: String) {
        // The code picks the URL resource, for example "US" gives the United States link, "CA"
        // gives the Canada link, and "GB" or any other code gives the generic link.
        val id =
            when (countryCode) {
                "US" -> R.string.url_register_product_united_states
                "CA" -> R.string.url_register_product_canada
                else -> R.string.url_register_product
            }
        // toHttpUrl throws IllegalArgumentException if the resource string is not a valid http or
        // https URL.
        customTabHelper.openUrl(getString(id).toHttpUrl())
    }

    override fun setCalibrationRequired(enabled: Boolean) {
        // isChecked is set before the listener is attached, so a value pushed by the presenter is
        // not echoed back to sendBooleanCommand. Each call replaces the listener rather than
        // adding another one.
        with(binding.spokenNotificationsSwitch) {
            isChecked = enabled
            setOnCheckedChangeListener(::onSwitchToggled)
        }
    }

    override fun initComponent() {
        App.applicationComponent
            .createSettingsFragmentComponent(SettingsFragmentComponent.SettingsFragmentModule(this))
            .inject(this)
    }

    override fun onDestroyView() {
        presenter.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two literal values are formatted into the version string resource.
        binding.appVersion.text = getString(
            R.string.settings_app_version,
            "4.1.10",
            132337
        )
        // Both casts are to non-null types, so the call throws if the layout lacks either child
        // fragment.
        familyMembersFragment = childFragmentManager.findFragmentById(R.id.settings_family_members)
                as FamilyMembersFragment
        devicesFragment =
            childFragmentManager.findFragmentById(R.id.settings_devices_list_fragment) as SettingsDevicesFragment
        // Attaching before bindClickListeners means that any state the presenter pushes during
        // attach is set on the switches before the temperature listener exists, so it does not
        // trigger onTemperatureToggled.
        presenter.attachView(this)
        bindClickListeners()
    }

    override fun setTemperatureUnit(temperatureUnit: TemperatureUnit) {
        val temperatureUnitColorActive = res.getColor(R.color.dodger_blue)
        val temperatureUnitColorInactive = res.getColor(R.color.dark_grey_70)
        // Every value other than CELSIUS takes the Fahrenheit branch. Setting isChecked here calls
        // onTemperatureToggled only when the checked state actually changes, so writing back the
        // unit already shown sends nothing to the presenter.
        when (temperatureUnit) {
            TemperatureUnit.CELSIUS -> {
                binding.temperatureUnitSwitch.isChecked = false
                binding.temperatureUnitTextCelsius.setTextColor(temperatureUnitColorActive)
                binding.temperatureUnitTextFahrenheit.setTextColor(temperatureUnitColorInactive)
            }
            else -> {
                binding.temperatureUnitSwitch.isChecked = true
                binding.temperatureUnitTextCelsius.setTextColor(temperatureUnitColorInactive)
                binding.temperatureUnitTextFahrenheit.setTextColor(temperatureUnitColorActive)
            }
        }
    }

    override fun setCountrySupported(countrySupported: Boolean) {
        if (countrySupported) binding.registerProductBox.showView()
        else binding.registerProductBox.hideView()
    }

    override fun openRegisterProduct() {
        // Show alert with options (Cancel, Delete)
        AppDialogBuilder(requireContext())
            .setTitle(R.string.settings_delete_account_alert_title)
            .setMessage(R.string.settings_delete_account_alert_message)
            .setPositiveButton(R.string.settings_delete_account_alert_delete_action_title) {
                presenter.onDeleteAccountClicked()
            }
            .setDismissButton(R.string.cancel_dialog)
            .show()
    }

    override fun showError() {
        AppDialogBuilder(requireContext())
            .setTitle(R.string.settings_delete_account_error_title)
            .setMessage(R.string.settings_delete_account_error_message)
            .setDismissButton(R.string.ok)
            .show()
    }

    private fun onSwitchToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.sendBooleanCommand(isChecked)
    }

    private fun onPrivacyPolicyRowClicked(view: View) {
        presenter.onPrivacyPolicyClicked()
    }

    private fun onPermissionsClicked(view: View) {
        presenter.onHelpClicked()
    }

    private fun onTutorialClicked(view: View) {
        startActivity(OnboardingTutorialActivity.createIntent(requireContext(), false))
    }

    private fun onNotificationsSensitivityClicked(view: View) {
        presenter.onPairingClicked()
    }

    private fun onTemperatureRowClicked(view: View) {
        // Tapping the row toggles the switch, which reaches sendBooleanCommand only once
        // setCalibrationRequired has installed the switch listener. Before that, the switch
        // changes but no command is sent.
        binding.spokenNotificationsSwitch.performClick()
    }

    private fun onUserRequiredAdjustmentClicked(view: View) {
        presenter.onRefreshRequested()
    }

    private fun onUserLayoutClicked(view: View) {
        presenter.onUserGuideClicked()
    }

    private fun onLogoutClicked(view: View) {
        presenter.onLogoutClicked()
    }

    private fun onDeleteAccountRowClicked(view: View) {
        presenter.onAddProductClicked()
    }

    private fun onRegisterProductClicked(view: View) {
        presenter.onRegisterProductLinkClicked()
    }

    private fun onTermsAndConditionsClicked(view: View) {
        presenter.onTermsClicked()
    }

    private fun onTroubleshootingClicked(view: View) {
        presenter.onSeatSettingsClicked()
    }

    override fun clearLocalData() {
        // Only shows a long toast with the invalid-token message.
        Toast.makeText(
            requireContext(),
            getString(R.string.settings_delete_account_error_invalid_token_android),
            Toast.LENGTH_LONG
        )
            .show()
    }

    override fun openTermsAndConditions() {
        customTabHelper.openUrl(getString(R.string.url_terms_and_conditions).toHttpUrl())
    }

    override fun openPairingScreen() {
        startActivity(SetupNotificationSensitivityActivity.createIntent(requireContext()))
    }

    override fun refreshView() {
        startActivity(UserRequiredAdjustmentActivity.createIntent(requireContext()))
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        // GONE removes the field from the layout, so the rows below it move up rather than leaving
        // a gap.
        binding.notificationsSensitivityField.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun setCountryCode(countryCode: String) {
        binding.support.setCountryCode(countryCode)
    }

    override fun setNotificationSensitivity(sensitivity: UiNotificationSensitivity) {
        binding.notificationsSensitivityPreference.setText(sensitivity.titleTextRes)
    }

    override fun openSeatSettings() {
        startActivity(ContactSupportActivity.createIntent(requireContext()))
    }

    override fun openSeatDetails(seat: Seat) {
        startActivity(CalraZoDetailActivity.createIntent(requireContext(), seat))
    }

    override fun openPrivacyPolicy() {
        customTabHelper.openUrl(getString(R.string.url_privacy_policy).toHttpUrl())
    }

    override fun openHelp() {
        startActivity(
            PermissionsActivity.createIntent(
                requireContext(),
                PermissionEntryPoint.Settings
            )
        )
    }

    override fun showAdjustmentGuide() {
        // There is no matching call in this class that hides the box again, so once it is shown it
        // stays visible for the rest of the view's life.
        binding.userRequiredAdjustmentBox.visibility = View.VISIBLE
    }

}

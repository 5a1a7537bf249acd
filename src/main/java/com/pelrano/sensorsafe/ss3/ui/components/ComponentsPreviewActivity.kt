/*
 * Hosts a screen for trying out reusable UI pieces. Cards toggle their selection, an info card
 * toasts its clicks, a picker fills in a car manufacturer, and a selection dialog lists preview
 * items that trigger presenter actions, checklists or sample dialogs. initViews builds this
 * activity's subcomponent and injects the presenter. onCreate attaches to the presenter and
 * onDestroy detaches it. The presenter answers through the HomeView methods to show dialogs, a
 * country code or the daily checklist.
 */
package com.pelrano.sensorsafe.ss3.ui.components

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import app.base.BaseActivity
import com.ralnetra.sensorsafe.R
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ss3.ui.dialog.CustomSelectionDialog
import com.pelrano.sensorsafe.ss3.ui.home.ChooseCarDescriptionDialog
import com.pelrano.sensorsafe.ui.checklist.daily.DailyCheckListDialogFragment
import com.pelrano.sensorsafe.ui.checklist.monthly.MonthlyCheckListActivity
import com.pelrano.sensorsafe.ui.common.dialog.BasicDialogFragment
import com.pelrano.sensorsafe.ui.common.feedback.FeedbackDialogView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import alerts.AlertDialogs.DialogSpec
import home.HomePresenter
import home.HomeView
import javax.inject.Inject
import app.picker.CarManufacturerContract
import app.ui.binding.ComponentPreviewBinding

class ComponentsPreviewActivity : BaseActivity(), HomeView {

    /**
     * Built on first access without locking, which holds because only the main thread reads it;
     * setContentView(binding.root) is that first access.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ComponentPreviewBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var presenter: HomePresenter

    /**
     * Registered while the activity is being constructed, because the result API needs
     * registration before the activity starts. A null result from the picker leaves the field
     * unchanged.
     */
    private val resultLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(CarManufacturerContract()) {
        showResultText(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // The presenter is a lateinit filled by initViews, so it must be injected before this line
        // or the access throws.
        presenter.also { it.attachView(this) }
        setupCardListeners()
        // Disabled after the listeners are attached, so this card shows the non-interactive state.
        binding.selectableCardDisabled.isEnabled = false
    }

    override fun onDestroy() {
        // Detached before super, so the presenter stops calling into the view before the activity
        // is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun initViews() {
        // Creates a subcomponent from the application graph, using a module that holds this
        // activity, and fills the @Inject fields.
        App.applicationComponent.createComponentsPreviewComponent(ComponentsPreviewActivityComponent.ComponentsPreviewActivityModule(this)).inject(this)
    }

    override fun showDialog(dialogSpec: DialogSpec) {
        // Looks up the tag first; a new dialog is created only when no BasicDialogFragment holds
        // it, so repeated calls with the same tag do not stack dialogs.
        val fragment = supportFragmentManager.findFragmentByTag(dialogSpec.tag)
        if (fragment !is BasicDialogFragment) {
            BasicDialogFragment.newInstance(dialogSpec).apply {
                setListener(object : BasicDialogFragment.DialogActionListener {
                    override fun onNegativeClick() {
                        // Both buttons pass the spec's payload to the matching callback, so the
                        // callback knows which case the dialog was raised for.
                        dialogSpec.negativeFunction.invoke(dialogSpec.payload)
                    }

                    override fun onPositiveClick() {
                        dialogSpec.positiveFunction.invoke(dialogSpec.payload)
                    }
                })
                show(this@ComponentsPreviewActivity.supportFragmentManager, dialogSpec.tag)
            }
        }
    }

    override fun showCountryCode(countryCode: String) {
        binding.contactSupport.setCountryCode(countryCode)
    }

    /**
     * Shows the daily checklist dialog rather than finishing the activity; its confirm callback
     * only toasts the state of the never-show-again toggle.
     */
    override fun closeScreen() {
        DailyCheckListDialogFragment.create().also { dialog ->
            dialog.onConfirm = { isNeverShowAgainToggleChecked ->
                Toast.makeText(
                    dialog.context,
                    "NEVER SHOW AGAIN: $isNeverShowAgainToggleChecked",
                    Toast.LENGTH_SHORT
                ).show()
            }
            dialog.showDialog(supportFragmentManager)
        }
    }

    /**
     * Entry names are the selection dialog's option strings and are parsed back with valueOf, so
     * renaming an entry changes both its label and its mapping.
     */
    enum class PreviewItem {
        BUCKLED_TO_LONG,
        TEMPERATURE_HIGH,
        TEMPERATURE_LOW,
        UNBUCKLED,
        DAILY_CHECKLIST,
        MONTHLY_CHECKLIST,
        FIRMWARE_UPDATE,
        FEEDBACK
    }

    /**
     * Named companion, so callers can write either ComponentsPreviewActivity.createIntent(context)
     * or ComponentsPreviewActivity.Launcher.createIntent(context).
     */
    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, ComponentsPreviewActivity::class.java)
    }

    private fun showResultText(result: String?) {
        result?.also {
            binding.carManufacturer.setText(it)
        }
    }

    /**
     * The View parameter matches the click-listener signature, so a function reference can be
     * passed as the listener.
     */
    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun launchCarManufacturerPicker(view: View) {
        // The contract takes no input; the picked name comes back through the launcher's callback.
        resultLauncher.launch(Unit)
    }

    private fun showCarDescriptionDialog(view: View) {
        // Gives eight options in declaration order, from BUCKLED_TO_LONG through FEEDBACK.
        val selectionOptions = PreviewItem.values().map { it.name }

        ChooseCarDescriptionDialog.Factory.create(selectionOptions).apply {
            setListener(object : CustomSelectionDialog.SelectionListener<String> {
                override fun onConfirm(selectedValue: String) {
                    // valueOf throws IllegalArgumentException for a string that is not an entry
                    // name. It works as long as the dialog returns one of the options it was
                    // given.
                    handleSelection(PreviewItem.valueOf(selectedValue))
                    dismiss()
                }

                override fun onCancel() {
                    dismiss()
                }
            })
            showIn(supportFragmentManager)
        }
    }

    /**
     * Opens the rate dialog first, then toasts the entered rating and message, and finally closes
     * the feedback dialog through its DialogInterface.
     */
    private fun onFeedbackSendClicked(view: FeedbackDialogView, di: DialogInterface, id: Int) {
        showRateOnPlayStoreDialog()
        Toast.makeText(
            this@ComponentsPreviewActivity,
            "Rating: ${view.getRating()}\nMessage: ${view.getReviewMessage()}",
            Toast.LENGTH_SHORT
        ).show()
        di.dismiss()
    }

    private fun showFeedbackDialog() {
        FeedbackDialogView(this@ComponentsPreviewActivity).also { view ->
            MaterialAlertDialogBuilder(this@ComponentsPreviewActivity).apply {
                setView(view)
                // Not cancelable, so back presses and outside taps do nothing and only Send or
                // Cancel closes the dialog.
                setCancelable(false)
                setPositiveButton(R.string.feedback_dialog_send) { di, id ->
                    onFeedbackSendClicked(view, di, id)
                }
                setNegativeButton(R.string.cancel_dialog, ::dismissFeedbackCancel)
                show()
            }
        }
    }

    /**
     * The presenter option numbers do not follow declaration order. For example, UNBUCKLED calls
     * the first option, TEMPERATURE_HIGH the second and BUCKLED_TO_LONG the fourth.
     */
    private fun handleSelection(item: PreviewItem) {
        when (item) {
            PreviewItem.BUCKLED_TO_LONG -> presenter.onFourthOptionClicked()
            PreviewItem.TEMPERATURE_HIGH -> presenter.onSecondOptionClicked()
            PreviewItem.TEMPERATURE_LOW -> presenter.onThirdOptionClicked()
            PreviewItem.UNBUCKLED -> presenter.onFirstOptionClicked()
            // Goes through the presenter's close action; closeScreen is the view method that shows
            // the daily checklist.
            PreviewItem.DAILY_CHECKLIST -> presenter.onCloseClicked()
            PreviewItem.MONTHLY_CHECKLIST -> startActivity(MonthlyCheckListActivity.createIntent(this))
            PreviewItem.FIRMWARE_UPDATE -> showFirmwareUpdateDialog()
            PreviewItem.FEEDBACK -> showFeedbackDialog()
        }
    }

    private fun showRateOnPlayStoreDialog() {
        MaterialAlertDialogBuilder(this@ComponentsPreviewActivity).apply {
            // Uses a fixed layout, so nothing entered in the feedback dialog appears here.
            setView(R.layout.view_feedback_review_dialog)
            setPositiveButton(R.string.view_rate_on_play_store_dialog_rate, ::dismissRateOnPlayStore)
            setNegativeButton(R.string.cancel_dialog, ::dismissRateCancel)
            show()
        }
    }

    private fun showFirmwareUpdateDialog() {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.device_detail_firmware_update)
            setMessage(R.string.dialog_new_firmware_available)
            setPositiveButton(R.string.dialog_new_firmware_update, ::dismissFirmwareUpdate)
            setNegativeButton(R.string.dismiss, ::dismissFirmwareCancel)
            show()
        }
    }

    /**
     * Each button handler from here down only dismisses its dialog; none of them records which
     * button was pressed.
     */
    private fun dismissFeedbackCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissFirmwareUpdate(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissFirmwareCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissRateOnPlayStore(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissRateCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun setupCardListeners() {
        binding.carManufacturer.setOnClickListener(::launchCarManufacturerPicker)
        // Toggling isSelected on each tap lets every enabled card show both its selected and
        // unselected looks; the disabled card gets no listener.
        binding.selectableCardEnabled.setCardOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.selectableCardPlainWithCheckmark.setCardOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.selectableCardWithContent.setCardOnClickListener {
            it.isSelected = !it.isSelected
        }

        binding.dialogSelection.setOnClickListener(::showCarDescriptionDialog)
        // The card, the main button and the supporting button each have their own callback, so
        // each toast shows which target received the tap.
        binding.componentPreviewInfoCard.also { infoCard ->
            infoCard.onCardClick = {
                Toast.makeText(this, "Card click", Toast.LENGTH_SHORT).show()
            }
            infoCard.onMainButtonClick = {
                Toast.makeText(this, "Main button click", Toast.LENGTH_SHORT).show()
            }
            infoCard.onSupportingButtonClick = {
                Toast.makeText(this, "Supporting button click", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

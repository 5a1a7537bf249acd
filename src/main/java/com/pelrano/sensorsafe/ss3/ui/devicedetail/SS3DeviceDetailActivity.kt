/*
 * A thin view for a clip detail screen. initViews builds the per-screen Dagger subcomponent from
 * the intent's identifier, injects the presenter, wires every click to it and only then attaches
 * itself; after that the presenter pushes state back through the CalraZoView methods. The two text
 * watchers forward edits only between onStart and onStop, so text set by showChildName or
 * showCarDescription while the screen is stopped is not echoed back as an edit. productSlug is the
 * only state kept here, and it gates the help links.
 */
package com.pelrano.sensorsafe.ss3.ui.devicedetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.widget.Toast
import app.base.BaseActivity
import app.belvovio.CalraZoPresenter
import app.belvovio.CalraZoView
import app.extensions.hideView
import app.extensions.showView
import app.text2.ModeFlags
import app.text2.TextWatcherListener
import app.ui.binding.DeviceDetailBinding2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ss3.ui.support.ContactSupportActivity
import com.pelrano.sensorsafe.ui.manuals.detail.ManualDetailActivity
import com.ralnetra.sensorsafe.R
import com.squareup.picasso.Picasso
import com.vansuita.pickimage.dialog.PickImageDialog
import javax.inject.Inject

/**
 * Detail screen of one SS3 chest clip: child name, car description and photo, connect,
 * disconnect and forget, and the product's manual, FAQ and video. CalraZoPresenter drives it;
 * this class renders and forwards clicks.
 */
class SS3DeviceDetailActivity : BaseActivity(), CalraZoView {

    /** Starts the screen for the clip with the given identifier. */
    object Launcher {
        private const val IDENTIFIER = "identifier"

        fun createIntent(context: Context, identifier: String): Intent =
            Intent(context, SS3DeviceDetailActivity::class.java).putExtra(IDENTIFIER, identifier)

        /**
         * Throws if the screen was started without the extra, e.g. not through createIntent.
         */
        fun identifier(intent: Intent): String = requireNotNull(intent.getStringExtra(IDENTIFIER))
    }

    companion object {
        val launcher = Launcher
    }

    /** Assigned by DeviceDetailInjector, so it stays non-private. */
    @Inject
    lateinit var presenter: CalraZoPresenter

    /**
     * Inflated on first access, in initViews; NONE skips locking because only the main thread
     * touches the views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DeviceDetailBinding2.inflate(layoutInflater) }

    /** The product slug from the last showDescription/showEditName call, for the help pages. */
    private var productSlug: String? = null

    /**
     * Every change to the child name is sent to the presenter as the full current text.
     */
    private val nameWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) = presenter.setName(s.toString())
    }

    private val descriptionWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) = presenter.setCarDescription(s.toString())
    }

    override fun initViews() {
        // Injection comes first: presenter is a lateinit, and reading it before inject would
        // throw.
        App.applicationComponent
            .createSS3DeviceDetailComponent(
                SS3DeviceDetailActivityComponent.SS3DeviceDetailActivityModule(this, Launcher.identifier(intent))
            )
            .inject(this)
        setContentView(binding.root)
        // Back is routed to the presenter instead of finishing directly; this class finishes from
        // navigateBack, from showDone or from the dialog's discard button.
        binding.deviceDetailBack.setOnClickListener { presenter.onNextClicked() }
        binding.deviceDetailConnect.setOnClickListener { presenter.sendPrimaryCommand() }
        binding.deviceDetailDisconnect.setOnClickListener { presenter.sendSecondaryCommand() }
        binding.deviceDetailForget.setOnClickListener { presenter.sendStopCommand() }
        binding.deviceDetailSave.onSubmitClickListener = { presenter.submitClip() }
        binding.customChildImageLayout.setOnClickListener { presenter.onImageClicked() }
        // Each help button passes its own tab number to ManualDetailActivity; nothing opens until
        // a slug has been shown.
        binding.deviceDetailManual.setOnClickListener { openHelpPage(1) }
        binding.deviceDetailFaq.setOnClickListener { openHelpPage(2) }
        binding.deviceDetailVideo.setOnClickListener { openHelpPage(3) }
        binding.deviceDetailTroubleshooting.setOnClickListener {
            startActivity(ContactSupportActivity.createIntent(this))
        }
        // The save button starts hidden and is shown here only when the presenter calls
        // showSaveButton.
        hideSaveButton()
        // Attached last, so any view call the presenter makes on attach finds the layout and the
        // listeners in place.
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        binding.customChildName.addTextChangedListener(nameWatcher)
        binding.carDescriptionTextView.addTextChangedListener(descriptionWatcher)
    }

    override fun onStop() {
        binding.customChildName.removeTextChangedListener(nameWatcher)
        binding.carDescriptionTextView.removeTextChangedListener(descriptionWatcher)
        super.onStop()
    }

    override fun onDestroy() {
        // Detached before the base teardown, so the presenter stops calling into an activity that
        // is going away.
        presenter.detachView()
        super.onDestroy()
    }

    private fun openHelpPage(tab: Int) {
        // Does nothing while productSlug is still null.
        productSlug?.let { startActivity(ManualDetailActivity.createIntent(this, it, tab)) }
    }

    override fun hideSaveButton() = binding.deviceDetailSave.hideView()

    override fun showSaveButton() {
        // Shown in the Restricted state; hideProgress later switches it to Partial.
        binding.deviceDetailSave.fieldState = ModeFlags.Restricted
        binding.deviceDetailSave.showView()
    }

    /**
     * Shared by the four status methods: when connected, the disconnect container is shown and the
     * connect container hidden, otherwise the reverse.
     */
    private fun showConnectionStatus(textRes: Int, connected: Boolean) {
        binding.deviceDetailConnectionStatus.setText(textRes)
        if (connected) {
            binding.deviceDetailConnectContainer.hideView()
            binding.deviceDetailDisconnectContainer.showView()
        } else {
            binding.deviceDetailConnectContainer.showView()
            binding.deviceDetailDisconnectContainer.hideView()
        }
    }

    override fun showReconnecting() {
        // Only the reconnecting state shows the countdown; every other status hides it again.
        binding.deviceDetailCountdown.showView()
        showConnectionStatus(R.string.device_detail_reconnecting, connected = false)
    }

    override fun showReady() {
        binding.deviceDetailCountdown.hideView()
        showConnectionStatus(R.string.device_detail_ready, connected = true)
    }

    override fun showConnected() {
        binding.deviceDetailCountdown.hideView()
        showConnectionStatus(R.string.connected, connected = true)
    }

    override fun showDisconnected() {
        binding.deviceDetailCountdown.hideView()
        showConnectionStatus(R.string.disconnected, connected = false)
    }

    override fun navigateBack() = finish()

    override fun showDone() = finish()

    /**
     * Only sets the text; visibility is left to showReconnecting and the other status methods.
     */
    override fun showCountdown(countdown: String) {
        binding.deviceDetailCountdown.text = countdown
    }

    override fun showImagePloaceholder() {
        binding.customChildImage.setImageResource(R.drawable.device_no_letter)
    }

    override fun showImage(image: Uri) {
        binding.customChildImage.setImageURI(image)
    }

    override fun showChildName(childName: String) {
        binding.customChildName.setText(childName)
    }

    override fun showCarDescription(carDescription: String) {
        binding.carDescriptionTextView.setText(carDescription)
    }

    /**
     * This method and the next two all store the slug for the help links; this one focuses the
     * name field, the other two the description field.
     */
    override fun showEditName(slug: String) {
        productSlug = slug
        binding.customChildName.requestFocus()
    }

    override fun showDescription(slug: String) {
        productSlug = slug
        binding.carDescriptionTextView.requestFocus()
    }

    override fun showPlateNumber(slug: String) {
        productSlug = slug
        binding.carDescriptionTextView.requestFocus()
    }

    override fun showImagePickDialog(dialog: PickImageDialog) {
        // The picked image's uri goes straight to presenter.saveImage; the dialog is shown through
        // the support fragment manager.
        dialog.setOnPickResult { presenter.saveImage(it.uri) }.show(supportFragmentManager)
    }

    /** The clip already has a photo: offer to replace or remove it. */
    override fun showImageCleared() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.device_detail_photo_title)
            .setPositiveButton(R.string.device_detail_photo_change) { _, _ -> presenter.showImagePicker() }
            .setNegativeButton(R.string.device_detail_photo_delete) { _, _ -> presenter.clearImage() }
            .show()
    }

    /** Leaving with unsaved edits: save them or drop them. */
    override fun showNextStep() {
        // Save submits through the same presenter call as the save button, while discard finishes
        // without telling the presenter.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.device_detail_unsaved_title)
            .setMessage(R.string.device_detail_unsaved_message)
            .setPositiveButton(R.string.device_detail_save) { _, _ -> presenter.submitClip() }
            .setNegativeButton(R.string.device_detail_discard) { _, _ -> finish() }
            .show()
    }

    override fun showCountryCode(countryCode: String) {
        binding.deviceDetailSupportView.setCountryCode(countryCode)
    }

    override fun showManual() = binding.deviceDetailManualContainer.showView()

    override fun showFaq() = binding.deviceDetailFaqContainer.showView()

    override fun showVideo() = binding.deviceDetailVideoContainer.showView()

    override fun showError() {
        Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show()
    }

    override fun hideProgress() {
        // Moves the save button from Restricted, set in showSaveButton, back to Partial.
        binding.deviceDetailSave.fieldState = ModeFlags.Partial
    }

    override fun showSaved() {
        // A successful save hides the button again until showSaveButton is called once more.
        hideSaveButton()
        Toast.makeText(this, R.string.device_detail_saved, Toast.LENGTH_SHORT).show()
    }

    override fun showClipDetails(imageUrl: String, name: String, vendorLogoUrl: String) {
        // The same name fills both the header and the toolbar title.
        binding.deviceDetailName.text = name
        binding.deviceDetailToolbarText.text = name
        // Both images load asynchronously through Picasso into their views.
        Picasso.get().load(imageUrl).into(binding.deviceDetailImage)
        Picasso.get().load(vendorLogoUrl).into(binding.deviceDetailLogoImage)
    }
}

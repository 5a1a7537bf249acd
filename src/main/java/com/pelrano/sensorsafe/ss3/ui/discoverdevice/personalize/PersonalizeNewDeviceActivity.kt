/*
 * Lets the user name a newly discovered device and give it a photo before saving it. The caller
 * builds the Intent with createIntent, and initViews reads the same three extras to build this
 * screen's Dagger subcomponent, which injects the presenter. After that, the activity forwards
 * input to TalroZaPresenter: text edits, image taps, picked images and save. The presenter calls
 * back through the TalroZaView methods to change what is shown, enable saving or leave the screen.
 * Text watchers are live only between onStart and onStop. The presenter is attached in onCreate
 * and cleared in onDestroy.
 */
package com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.pelrano.sensorsafe.App
import app.base.BaseActivity
import app.extensions.loadInto
import app.extensions.parcelableExtra as requireIntentParcelableExtra
import app.extensions.requireIntentSerializableExtra
import app.extensions.requireIntentString
import app.factories.ProductInfo
import app.seat.SensorSeries
import app.pririno.TalroZaPresenter
import app.pririno.TalroZaView
import app.text2.TextWatcherListener
import app.ui.binding.ActivityIxreZoPersonalizeBinding
import com.vansuita.pickimage.bundle.PickResult
import image.CircleTransformation
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize.PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule
import com.pelrano.sensorsafe.ui.chestclipdetail.ChangePhotoDialog
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import com.squareup.picasso.Picasso
import com.vansuita.pickimage.dialog.PickImageDialog
import javax.inject.Inject

/**
 * Screen for naming a newly discovered device; the presenter owns the state and pushes it back
 * through the TalroZaView callbacks.
 */
class PersonalizeNewDeviceActivity : BaseActivity(), TalroZaView {

    /**
     * Set by the subcomponent in initViews. That must have run before onCreate calls attachView,
     * or reading this lateinit property throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: TalroZaPresenter

    /**
     * Inflated on first use, which is setContentView in onCreate. NONE skips locking because the
     * binding is only read from activity and view callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIxreZoPersonalizeBinding.inflate(layoutInflater)
    }

    /**
     * Sends every edit of carDescriptionInput to the presenter as the car description.
     */
    private val identifierWatcher: TextWatcherListener = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) {
            presenter.setCarDescription(s.toString())
        }
    }

    /**
     * Sends every edit of deviceNameInput to the presenter as the device name.
     */
    private val descriptionWatcher: TextWatcherListener = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) {
            presenter.setDeviceName(s.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter.attachView(this)
        binding.imageHolder.setOnClickListener(::onImageClick)
        binding.navigationButton.setOnActiveClickListener {
            presenter.save()
        }
        // Saving starts disabled and stays so until the presenter calls setSaveEnabled(true).
        binding.navigationButton.state = StatefulButton.State.DisabledState()

        binding.toolbar.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
    }

    /**
     * Clears the presenter before the activity's own teardown, pairing the attachView in onCreate.
     */
    override fun onDestroy() {
        presenter.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Watchers are added here and removed in onStop, so edits are forwarded only while the
        // screen is started. Removing the same instances keeps each change from being sent twice
        // after a restart.
        binding.carDescriptionInput.addTextChangedListener(identifierWatcher)
        binding.deviceNameInput.addTextChangedListener(descriptionWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.carDescriptionInput.removeTextChangedListener(identifierWatcher)
        binding.deviceNameInput.removeTextChangedListener(descriptionWatcher)
    }

    /**
     * These extra keys and types must match what createIntent writes. The module built from them
     * lets the subcomponent inject the presenter.
     */
    override fun initViews() {
        val deviceIdentifier =
            intent.requireIntentString("device_identifier")
        val productInfo = intent.requireIntentParcelableExtra(
            "seat_product",
            ProductInfo::class.java
        )
        val deviceType =
            intent.requireIntentSerializableExtra(
                "device_type",
                SensorSeries::class.java
            )

        // The module carries the three Intent values into the graph, so injected classes can take
        // the identifier, product info and sensor series straight from it.
        App.applicationComponent
            .createPersonalizeNewDeviceComponent(
                PersonalizeNewDeviceActivityModule(
                    this,
                    deviceIdentifier,
                    productInfo,
                    deviceType
                )
            )
            .inject(this)
    }

    private fun onImageClick(view: View) {
        presenter.onImageAction()
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onImagePicked(imageURI: Uri) {
        presenter.loadImage(imageURI)
    }

    /**
     * The dialog's primary action removes the current photo. Its secondary action asks the
     * presenter to open the picker, which comes back here through showImagePickerDialog.
     */
    override fun showRemoveImageOption() {
        val changePhotoDialog = ChangePhotoDialog.create().apply {
            onPrimaryAction = {
                // Remove photo is primary action.
                presenter.clearImage()
            }
            onSecondaryAction = {
                // Show image picker is secondary action.
                presenter.showImagePicker()
            }
        }

        val dialogFragmentManager = supportFragmentManager
        changePhotoDialog.showChangePhoto(dialogFragmentManager)
    }

    override fun showImagePickerDialog(pickDialog: PickImageDialog) {
        // The picked Uri goes back to the presenter through onImagePicked rather than being shown
        // directly.
        pickDialog.setOnPickResult { result: PickResult -> onImagePicked(result.uri) }
            .show(supportFragmentManager)
    }

    /**
     * Hides the placeholder action and loads the Uri into the holder with a newly built Picasso
     * instance, using FIT_CENTER and CircleTransformation.
     */
    override fun showImage(uri: Uri) {
        binding.imageAction.isVisible = false
        binding.imageHolder.loadInto(
            Picasso.Builder(this).build(),
            uri.toString(),
            ImageView.ScaleType.FIT_CENTER,
            CircleTransformation()
        )
    }

    override fun showDeviceName(carDescription: String) {
        binding.carDescriptionInput.setText(carDescription)
    }

    override fun setCountryCode(countryCode: String) {
        binding.contactSupportView.setCountryCode(countryCode)
    }

    /**
     * true makes the save button active; false disables it.
     */
    override fun setSaveEnabled(submitButtonState: Boolean) {
        binding.navigationButton.setState(
            if (submitButtonState) {
                StatefulButton.State.ActiveState()
            } else {
                StatefulButton.State.DisabledState()
            }
        )
    }


    /**
     * Opens MainActivity and finishes this screen, so going back does not return to it.
     */
    override fun showSaveSuccess() {
        startActivity(MainActivity.createIntent(this))
        finish()

    }

    /**
     * Reverse of showImage: empties the holder and shows the placeholder action again.
     */
    override fun showDefaultImage() {
        binding.imageHolder.setImageDrawable(null)
        binding.imageAction.visibility = View.VISIBLE
    }

    /**
     * Hides the car description field and changes the subtitle, leaving only the device name to
     * fill in.
     */
    override fun showSs2Fields() {
        binding.carDescription.visibility = View.GONE
        binding.subtitle.text = getString(R.string.personalize_device_description)
    }

    companion object {

        /**
         * Writes the three extras that initViews reads back. ProductInfo goes in as a Parcelable
         * and SensorSeries as a Serializable, matching the getters used there.
         */
        fun createIntent(
            context: Context,
            deviceIdentifier: String,
            productInfo: ProductInfo,
            deviceType: SensorSeries
        ): Intent {
            return Intent(
                context,
                PersonalizeNewDeviceActivity::class.java
            ).apply {
                putExtra(
                    "device_identifier",
                    deviceIdentifier
                )
                putExtra("seat_product", productInfo)
                putExtra("device_type", deviceType)
            }
        }
    }
}

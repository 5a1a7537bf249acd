/*
 * Shows and edits one seat's detail screen as the view side of TalroZaPresenter. initViews reads
 * the Seat from the intent and builds a CalraZoDetailActivityComponent that injects the presenter.
 * onCreate then attaches this activity to it, and onDestroy detaches it. Text edits, button taps,
 * picked images and dialog choices are all forwarded to the presenter. It calls back through the
 * TalroZaView methods here to fill fields, switch the save button's state, reveal help rows and
 * close the screen.
 */
package com.pelrano.sensorsafe.ui.chestclipdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.widget.ImageView
import app.base.BaseActivity
import app.ui.binding.CalraZoDetailBinding
import app.extensions.hideView
import app.extensions.loadInto
import app.extensions.parcelableExtra as requireIntentParcelableExtra
import app.extensions.showView
import image.CircleTransformation
import com.vansuita.pickimage.bundle.PickResult as PickImageResult
import app.talroza.TalroZaPresenter
import app.talroza.TalroZaView
import app.text2.ModeFlags
import app.text2.TextWatcherListener
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.Seat
import com.pelrano.sensorsafe.ui.manuals.detail.ManualDetailActivity
import com.ralnetra.sensorsafe.R
import com.squareup.picasso.Picasso
import com.vansuita.pickimage.dialog.PickImageDialog
import javax.inject.Inject

class CalraZoDetailActivity : BaseActivity(), TalroZaView {

    companion object {
        private const val SEAT = "seat"

        /**
         * Puts the seat in the extras under SEAT, and initViews reads it back with the same key,
         * so the key and the parcelable Seat must match on both sides.
         */
        fun createIntent(context: Context, seat: Seat): Intent {
            return Intent(context, CalraZoDetailActivity::class.java)
                .putExtra(SEAT, seat)
        }
    }

    @Inject
    internal lateinit var presenter: TalroZaPresenter

    /**
     * NONE skips synchronization, so the first access must come from a single thread; onCreate
     * makes it when it calls setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CalraZoDetailBinding.inflate(layoutInflater) }

    /**
     * Forwards each change of the name field to the presenter as plain text, but only while it is
     * registered, between onStart and onStop.
     */
    private val textWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) {
            presenter.setEditedName(s.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // presenter is lateinit and set by the injection in initViews, so reaching this line
        // before that injection throws UninitializedPropertyAccessException.
        presenter.attachView(this)

        binding.settingsCalraZo.clipOffset.hideView()

        bindClickListeners()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Because the watcher is only present from here to onStop, a setText made while stopped,
        // for example by showSeatName, does not reach setEditedName, while one made while started
        // does.
        binding.calraZoDetailText.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.calraZoDetailText.removeTextChangedListener(textWatcher)
    }

    private fun bindClickListeners() {
        // Save uses the button's submit listener instead of a plain click listener. The FAQ button
        // calls onCustomizeClicked and the video button calls onProductClicked.
        binding.calraZoDetailSave.setOnSubmitClickListener { presenter.saveSeat() }
        binding.calraZoDetailDisconnect.setOnClickListener { presenter.deleteSeat() }
        binding.calraZoDetailBack.setOnClickListener { presenter.onBackClicked() }
        binding.calraZoDetailImageLayout.setOnClickListener { presenter.onImageClicked() }
        binding.calraZoDetailManual.setOnClickListener { presenter.onSeatInfoClicked() }
        binding.calraZoDetailFaq.setOnClickListener { presenter.onCustomizeClicked() }
        binding.calraZoDetailVideo.setOnClickListener { presenter.onProductClicked() }
    }

    /**
     * Enabling maps to ModeFlags.Restricted, not Full. Full is set only by showSaveSuccess, right
     * before the screen finishes.
     */
    override fun enableSave() {
        binding.calraZoDetailSave.setFieldState(ModeFlags.Restricted)
    }

    override fun disableSave() {
        binding.calraZoDetailSave.setFieldState(ModeFlags.Disabled)
    }

    override fun showSaveSuccess() {
        binding.calraZoDetailSave.setFieldState(ModeFlags.Full)
        navigateBack()
    }

    /**
     * openSeatInfo, openCustomize and openProduct all open ManualDetailActivity for the same slug
     * and differ only in the integer third argument: 0, 3 and 1.
     */
    override fun openSeatInfo(seatSlug: String) {
        startActivity(
            ManualDetailActivity.createIntent(this, seatSlug, 0)
        )
    }

    override fun openCustomize(seatSlug: String) {
        startActivity(
            ManualDetailActivity.createIntent(this, seatSlug, 3)
        )
    }

    override fun openProduct(seatSlug: String) {
        startActivity(
            ManualDetailActivity.createIntent(this, seatSlug, 1)
        )
    }

    override fun initViews() {
        // The Seat put in by createIntent. The module passes this exact instance to the
        // subcomponent's graph through provideSeat.
        val seat: Seat = intent.requireIntentParcelableExtra(SEAT, Seat::class.java)
        App.applicationComponent
            .createCalraZoDetailComponent(CalraZoDetailActivityComponent.CalraZoDetailActivityModule(this, seat))
            .inject(this)
    }

    override fun showCalraZoMac(macAddress: String) {
        binding.calraZoDetailMac.setText(macAddress)
    }

    override fun showSeatName(text: String) {
        binding.calraZoDetailText.setText(text)
    }

    override fun showSeatDetails(
        defaultSeatImage: String?,
        defaultName: String,
        vendorLogo: String
    ) {
        // A new Picasso instance is built on each call. Both images load asynchronously into the
        // shared settings layout, while the name is set immediately.
        Picasso.Builder(this)
            .build()
            .apply {
                load(defaultSeatImage)
                    .into(binding.settingsCalraZo.clipImage)
                load(vendorLogo)
                    .into(binding.settingsCalraZo.clipVendorIcon)
                binding.settingsCalraZo.clipImage.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        binding.settingsCalraZo.clipName.text = defaultName
    }

    override fun showImage(uri: Uri) {
        val image = binding.calraZoDetailImage

        val picasso = Picasso.Builder(this)
            .build()

        image.loadInto(picasso, uri.toString(), ImageView.ScaleType.FIT_CENTER, CircleTransformation())
    }

    override fun clearImage() {
        // A null drawable just empties the view; no placeholder is set in its place.
        binding.calraZoDetailImage.setImageDrawable(null)
    }

    override fun showPickImageDialog(pickDialog: PickImageDialog) {
        // Only the uri of the picked result is used, passed through onImagePicked to
        // presenter.saveImage.
        pickDialog
            .setOnPickResult {
                onImagePicked(it)
            }
            .show(supportFragmentManager)
    }

    override fun showImageOptions() {
        // The primary action removes the current image and the secondary asks the presenter to
        // open the picker; neither changes the view directly here.
        ChangePhotoDialog.create()
            .apply {
                onPrimaryAction = {
                    presenter.onImageRemoved()
                }
                onSecondaryAction = {
                    presenter.openImagePicker()
                }
            }
            .showChangePhoto(supportFragmentManager)
    }

    override fun navigateBack() {
        finish()
    }

    override fun setCalraZoOnline(isOnline: Boolean) {
        if (isOnline) {
            binding.settingsCalraZo.clipState.setText(R.string.connected)
        } else if (!isOnline) {
            binding.settingsCalraZo.clipState.setText(R.string.disconnected)
        }
    }

    override fun showManual() {
        // showManual, showFaq and showVideo each also show the shared help title, so it appears
        // once any one row is shown, and nothing here hides them again.
        binding.calraZoDetailHelpTitle.showView()
        binding.calraZoDetailManualCont.showView()
    }

    override fun showFaq() {
        binding.calraZoDetailHelpTitle.showView()
        binding.calraZoDetailFaqCont.showView()
    }

    override fun showVideo() {
        binding.calraZoDetailHelpTitle.showView()
        binding.calraZoDetailVideoCont.showView()
    }

    private fun onImagePicked(result: PickImageResult) {
        presenter.saveImage(result.uri)
    }
}

/*
 * Lets the user give a seat a name and a picture, passing each tap, edit and picked image to an
 * injected presenter and drawing what it asks for. The seat's MAC address and product info arrive
 * as intent extras and feed the Dagger subcomponent that builds the presenter. The view is
 * attached to the presenter in onCreate and detached in onDestroy.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.seatcustomization

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.widget.ImageView
import com.pelrano.sensorsafe.App
import app.factories.ProductInfo as SeatProduct
import com.pelrano.sensorsafe.databinding.SeatCustomizationBinding
import app.extensions.requireExtra as extra
import app.extensions.requireIntentString as stringExtra
import image.CircleTransformation
import app.base.BaseActivity
import app.text2.TextWatcherListener as FormTextWatcher
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.squareup.picasso.Picasso
import com.vansuita.pickimage.bundle.PickResult
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.listeners.IPickResult
import javax.inject.Inject

class SeatCustomizationActivity : BaseActivity(), SeatCustomizationView {

    companion object {
        fun newIntent(context: Context, seatMacAddress: String, productInfo: SeatProduct): Intent =
            Intent(context, SeatCustomizationActivity::class.java).apply {
                // The "mac" and "seat_product" keys must match the ones read back in
                // initViews.
                putExtra("mac", seatMacAddress)
                putExtra("seat_product", productInfo)
            }
    }

    @Inject
    lateinit var presenter: SeatCustomizationPresenter

    /**
     * Inflated on first access, which is the setContentView call in onCreate. The non-synchronized
     * lazy is enough because every access shown here runs in lifecycle or view callbacks on the
     * main thread.
     */
    private val binding: SeatCustomizationBinding by lazy(LazyThreadSafetyMode.NONE) {
        SeatCustomizationBinding.inflate(layoutInflater)
    }

    /**
     * Sends the whole current text to the presenter after every edit, including an edit that
     * leaves the field empty.
     */
    private val textWatcher = object : FormTextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.onNameChanged(s.toString())
        }
    }

    override fun initViews() {
        // Both extras are required. They must be read and injection done before onCreate calls
        // presenter.attachView, or the lateinit presenter throws on that first access.
        val seatMacAddress = intent.stringExtra("mac")
        val productInfo = intent.extra<SeatProduct>("seat_product")
        App.applicationComponent.plus(
            SeatCustomizationActivityComponent.SeatCustomizationActivityModule(this,
                seatMacAddress, productInfo)
        ).inject(this)
    }

    override fun showImage(uri: Uri) {
        // Each call builds a new Picasso instance, loads the URI, crops it to a circle and draws
        // it into the same image view whose tap opens the picker.
        Picasso.Builder(this).build().load(uri).run {
            transform(CircleTransformation())
            into(binding.seatCustomizationImage)
        }
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter.attachView(this)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.seatCustomizationBack.setOnClickListener { presenter.onBackClicked() }
        binding.seatCustomizationFinish.setOnClickListener { presenter.onFinishClicked() }
        binding.seatCustomizationImage.setOnClickListener { presenter.onImageClicked() }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Adding the watcher here and removing it in onStop keeps exactly one watcher attached
        // across stop/start cycles. No name changes reach the presenter while the screen is
        // stopped.
        binding.seatCustomizationName.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.seatCustomizationName.removeTextChangedListener(textWatcher)
    }

    override fun navigateToMain() {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, so Back from the main screen cannot return to onboarding.
        finishAffinity()
        startActivity(MainActivity.createIntent(this))
    }

    override fun showImagePicker(dialog: PickImageDialog) {
        // The picked URI goes to the presenter rather than being drawn here, so whether it is
        // shown is left to the presenter. The image view then switches to FIT_CENTER.
        dialog.setOnPickResult(object : IPickResult {
            override fun onPickResult(result: PickResult) {
                presenter.onImagePicked(result.uri)
                binding.seatCustomizationImage.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }).show(supportFragmentManager)
    }

    override fun setFinishEnabled(enabled: Boolean) {
        binding.seatCustomizationFinish.isEnabled = enabled
    }
}

/*
 * Lets the user pick a vehicle brand from a list filtered by a search field. The field can be
 * filled by typing or by voice. User input goes to BrandPresenter, which pushes the matching
 * brands back through showBrands and ends the screen through close. For voice search,
 * openVoiceSearch starts the recognizer with request code 101. onActivityResult then writes the
 * best match into the search field, and its TextWatcher hands that text to the presenter just like
 * typed input. adapter and presenter are lateinit, so initViews must have injected them before
 * onCreate reads them.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.brand

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrano.sensorsafe.App
import app.di.session.BrandAdapter
import app.di.session.BrandAdapter.OnBrandClickListener as BrandView
import com.pelrano.sensorsafe.databinding.ActivityVehicleBrandBinding
import ui.brand.ListItem as BrandItem
import app.extensions.requireIntentStringList as getStringList
import app.factory.context.IntentHelper
import app.base.BaseActivity
import javax.inject.Inject

class VehicleBrandActivity : BaseActivity(), VehicleBrandView, BrandView {

    /**
     * Created on first access, which happens in setContentView in onCreate. NONE skips locking
     * because the binding is only used from the main thread.
     */
    private val binding: ActivityVehicleBrandBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVehicleBrandBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var adapter: BrandAdapter

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var presenter: BrandPresenter

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, VehicleBrandActivity::class.java)
        }
    }

    override fun initViews() {
        App.applicationComponent
            .vehicleBrandActivityComponent(VehicleBrandActivityComponent.BrandActivityModule(this))
            .inject(this)
    }

    override fun openVoiceSearch() {
        // 101: voice search request code
        startActivityForResult(intentHelper.createVoiceRecognitionIntent(), 101)
    }

    /**
     * Row taps reach this method because the activity is bound as the adapter's click listener in
     * VehicleBrandActivityComponent.
     */
    override fun onBrandClicked(name: String) {
        presenter.selectBrand(name)
    }

    override fun close() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, a cancelled result or missing data falls through to super
        // without changing the field.
        if (data != null && requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val voiceResult =
                data.getStringList(RecognizerIntent.EXTRA_RESULTS).firstOrNull()
            if (voiceResult != null) {
                binding.brandToolbarSearch.apply {
                    setText(voiceResult)
                    // This moves the cursor to the end of the spoken text, so further typing
                    // appends to it.
                    setSelection(text.length)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.brandRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@VehicleBrandActivity)
            adapter = this@VehicleBrandActivity.adapter
        }
        binding.brandClear.setOnClickListener { presenter.onClearClicked() }
        binding.brandVoiceSearch.setOnClickListener { presenter.onVoiceSearchClicked() }
        // Only afterTextChanged is used. It fires after each edit, including the setText from
        // voice results, and passes the full current text.
        binding.brandToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) presenter.onSearchTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The presenter is attached only after the adapter and listeners are wired, so its first
        // showBrands call has a list to fill.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showBrands(brandItems: List<BrandItem>) {
        adapter.setItems(brandItems)
    }
}

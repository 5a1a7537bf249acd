/*
 * Lets the user pick a car manufacturer from a searchable list and returns the choice to the
 * calling activity. Voice input is offered as an alternative to typing. The activity is a passive
 * view: search text, list clicks, voice clicks and navigation clicks all go to the injected
 * presenter. The presenter answers through showManufacturers, startVoiceSearch,
 * showSelectedManufacturer or close. The presenter is attached in onCreate and detached in
 * onDestroy, and the search watcher is registered only between onStart and onStop.
 */
package com.pelrano.sensorsafe.ui.common.carmanufacturers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.factory.context.IntentHelper
import app.picker.CarManufacturerPresenter
import app.picker.CarManufacturerView
import app.picker.VoiceRecognitionContract
import app.text2.TextWatcherListener
import app.ui.binding.CarManufacturersBinding
import app.di.session.BrandAdapter
import com.pelrano.sensorsafe.App
import ui.brand.ListItem
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class CarManufacturersActivity : BaseActivity(), CarManufacturerView, BrandAdapter.OnBrandClickListener {

    companion object Navigator {
        /**
         * Builds an Intent that names only this activity and carries no extras; the chosen
         * manufacturer comes back through setResult.
         */
        fun createIntent(context: Context) = Intent(context, CarManufacturersActivity::class.java)
    }

    @Inject
    lateinit var presenter: CarManufacturerPresenter

    @Inject
    lateinit var brandAdapter: BrandAdapter

    @Inject
    lateinit var intentHelper: IntentHelper

    /**
     * The layout is inflated on first access, without locking. That first access is setContentView
     * in onCreate, so every later use sees the same views.
     */
    private val binding by lazy(NONE) {
        CarManufacturersBinding.inflate(layoutInflater)
    }

    private val searchWatcher: TextWatcherListener = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable?) {
            presenter.onSearchTextChanged(s.toString())
        }
    }

    /**
     * Registered as a field so it exists before the activity is started, which the result API
     * requires.
     */
    private val pickerLauncher = registerForActivityResult(VoiceRecognitionContract(), ::onPickerResult)

    private fun onPickerResult(manufacturerText: String?) {
        // A null result means no text came back, so the search field is left unchanged.
        if (manufacturerText == null) return
        binding.manufacturersSearch.setText(manufacturerText)
        // Moves the cursor to the end of the new text, so after "Audi" it sits at 4; a null text
        // gives 0.
        binding.manufacturersSearch.setSelection(binding.manufacturersSearch.text?.length ?: 0)
    }

    override fun startVoiceSearch() {
        pickerLauncher.launch(intentHelper.createVoiceRecognitionIntent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.manufacturersSearchLayout.setEndIconOnClickListener(::onVoiceSearchClicked)
        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClicked)
        binding.manufacturersRecycler.adapter = brandAdapter
        binding.manufacturersRecycler.layoutManager = LinearLayoutManager(this)

        // Attached only after the list and toolbar are wired, so presenter callbacks such as
        // showManufacturers find the adapter ready. The lateinit presenter must already be
        // injected here, or this access throws.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun onStart() {
        super.onStart()

        // Paired with the removal in onStop, so a restarted activity never holds the watcher
        // twice.
        binding.manufacturersSearch.addTextChangedListener(searchWatcher)
    }

    override fun onStop() {
        super.onStop()

        binding.manufacturersSearch.removeTextChangedListener(searchWatcher)
    }

    override fun showSelectedManufacturer(result: String) {
        // The caller reads the chosen name from the "manufacturer" extra when the result is
        // RESULT_OK.
        val data = Intent().putExtra("manufacturer", result)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun initViews() {
        // Builds a subcomponent whose module exposes this activity as the brand click listener,
        // then fills the three injected fields.
        App.applicationComponent
            .createCarManufacturersComponent(CarManufacturersActivityComponent.CarManufacturersActivityModule(
                this
            ))
            .inject(this)
    }

    override fun onBrandClicked(name: String) {
        presenter.onManufacturerSelected(name)
    }

    override fun showManufacturers(manufacturers: List<ListItem>) {
        brandAdapter.setItems(manufacturers)
    }

    override fun close() {
        finish()
    }

    private fun onVoiceSearchClicked(v: View) {
        presenter.onVoiceSearchClicked()
    }

    private fun onNavigateUpClicked(v: View) {
        presenter.onNavigateUp()
    }
}

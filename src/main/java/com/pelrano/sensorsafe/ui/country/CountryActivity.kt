/*
 * Shows a searchable list of countries and hands the chosen one back to the calling activity. The
 * optional starting code goes from createIntent through the "country_code" extra into initViews,
 * which builds the Dagger subcomponent that injects the presenter and adapter. Search text goes to
 * the presenter, and the presenter sends lists, the location country and the final choice back
 * through the CountryView callbacks.
 */
package com.pelrano.sensorsafe.ui.country

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.extensions.requireExtras
import app.model2.Country
import app.ui.binding.CountryBinding
import com.pelrano.sensorsafe.App
import ui.country.CountryAdapter
import ui.country.CountryPresenter
import ui.country.CountryView
import javax.inject.Inject

class CountryActivity : BaseActivity(), CountryView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { CountryBinding.inflate(layoutInflater) }

    @Inject
    lateinit var presenter: CountryPresenter

    @Inject
    lateinit var adapter: CountryAdapter

    companion object IntentFactory {
        /**
         * The code may be null; initViews reads it back with a null default, so a missing or null
         * code reaches the module as null.
         */
        fun createIntent(context: Context, countryCode: String?): Intent =
            Intent(context, CountryActivity::class.java)
                .putExtra("country_code", countryCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // presenter and adapter are lateinit, so the injection in initViews must already have run
        // when these lines use them.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        // doAfterTextChanged can deliver a null Editable; that case is skipped, so the presenter
        // only receives real query strings.
        binding.searchEditText.doAfterTextChanged {
            if (it != null) {
                presenter.searchCountries(it.toString())
            }
        }

        presenter.attachView(this)
        // The result starts as cancelled, and only showSelectedCountry replaces it with RESULT_OK.
        // Leaving without a choice therefore reports cancellation.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onDestroy() {
        presenter.clear()
        super.onDestroy()
    }

    override fun initViews() {
        val countryCode = intent.requireExtras().getString("country_code", null)

        App.applicationComponent
            .createCountryActivityComponent(CountryActivityComponent.CountryActivityModule(this, countryCode))
            .inject(this)
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter.closeView()
    }

    override fun showCountries(countries: List<Country>) {
        adapter.setCountries(countries)
    }

    override fun showLocationCountryCode(countryCode: String) {
        adapter.updateLocationCountry(countryCode)
    }

    /**
     * Sets the result but leaves the screen open until the presenter calls close.
     */
    override fun showSelectedCountry(code: String, name: String) {
        val data = Intent()
            .putExtra("country_code", code)
            .putExtra("country_name", name)
        setResult(Activity.RESULT_OK, data)
    }

    override fun close() {
        finish()
    }
}

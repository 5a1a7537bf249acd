/*
 * Shows a list of model years with a back button and, unlike the model screen, no search field.
 * Injection in initViews supplies the adapter and presenter, onCreate wires them up and attaches
 * this activity as the presenter's view, and onDestroy detaches it. showModelYears passes the set
 * of years to the adapter.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.year

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.VehicleYearBinding
import app.base.BaseActivity
import javax.inject.Inject

class VehicleYearActivity : BaseActivity(), VehicleYearView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, VehicleYearActivity::class.java)
        }
    }

    private val binding: VehicleYearBinding by lazy(LazyThreadSafetyMode.NONE) {
        VehicleYearBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var adapter: VehicleYearAdapter

    @Inject
    lateinit var presenter: VehicleYearPresenter

    /**
     * Adapter and presenter are lateinit, so this injection has to happen before onCreate reads
     * them.
     */
    override fun initViews() {
        App.applicationComponent.vehicleYearComponent(VehicleYearActivityComponent.ModelYearActivityModule(this))
            .inject(this)
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.modelYearRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@VehicleYearActivity)
            adapter = this@VehicleYearActivity.adapter
        }
        binding.modelYearBackButton.setOnClickListener { presenter.onBackClicked() }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Years arrive as a Set, so there are no duplicates, and their order is the set's iteration
     * order.
     */
    override fun showModelYears(modelYears: Set<Int>) {
        adapter.setModelYears(modelYears)
    }
}

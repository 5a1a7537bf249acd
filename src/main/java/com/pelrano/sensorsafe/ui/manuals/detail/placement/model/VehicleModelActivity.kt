/*
 * Shows a list of vehicle models filtered by a search field whose text can be typed or filled from
 * a speech recognition result. Dependencies are injected in initViews. onCreate wires the list,
 * the buttons and the text watcher to the presenter, then attaches this activity as its view, and
 * onDestroy detaches it. Results come back through the VehicleModelView overrides: showModels
 * hands the list to the adapter, close finishes the screen, and startSpeechRecognition launches
 * the voice intent whose reply onActivityResult writes into the search field.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.VehicleModelBinding
import app.extensions.requireIntentStringList as stringListExtra
import app.factory.context.IntentHelper
import app.base.BaseActivity
import javax.inject.Inject

class VehicleModelActivity : BaseActivity(), VehicleModelView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, VehicleModelActivity::class.java)
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; no locking is needed because
     * lifecycle callbacks run on the main thread.
     */
    private val binding: VehicleModelBinding by lazy(LazyThreadSafetyMode.NONE) {
        VehicleModelBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var adapter: VehicleModelAdapter

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var presenter: VehicleModelPresenter

    /**
     * Fills the three lateinit fields; reading adapter or presenter before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initViews() {
        App.applicationComponent.vehicleModelComponent(VehicleModelActivityComponent.ModelActivityModule(this)).inject(this)
    }

    override fun startSpeechRecognition() {
        // 101 is the request code of the speech recognition result
        startActivityForResult(intentHelper.createVoiceRecognitionIntent(), 101)
    }

    override fun close() {
        finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only request code 101 with RESULT_OK is handled, and the first recognised phrase
        // replaces the search text. An empty result list leaves the field unchanged, and every
        // result still reaches super.
        data?.let {
            if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
                data.stringListExtra("android.speech.extra.RESULTS").firstOrNull()?.let {
                    binding.modelToolbarSearch.apply {
                        setText(it)
                        // Puts the cursor after the spoken phrase so typing continues from there;
                        // setText also triggers the text watcher, so the presenter searches for
                        // the phrase.
                        setSelection(text.length)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.modelRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@VehicleModelActivity)
            adapter = this@VehicleModelActivity.adapter
        }
        binding.modelBackButton.setOnClickListener { presenter.onBackClicked() }
        binding.modelClearButton.setOnClickListener { presenter.onClearClicked() }
        binding.modelToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let { presenter.onSearchQueryChanged(s) }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // Attached only after every listener is set.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showModels(modelsList: List<String>) {
        adapter.setModels(modelsList)
    }
}

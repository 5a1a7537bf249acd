/*
 * Screen that shows monthly checklist requirements and recommendations, which the presenter
 * supplies as string resource ids. `initViews` builds MonthlyCheckListComponent and injects the
 * presenter, and this must happen before `onCreate` reaches `attachView` or the `lateinit` field
 * throws. Only the done button and toolbar navigation lead to `presenter.onDoneClicked`; back
 * presses are swallowed. The presenter decides when to call `close`, and `onDestroy` clears it.
 */
package com.pelrano.sensorsafe.ui.checklist.monthly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import carseat.CarSeatAdjustPresenter
import carseat.CarSeatAdjustView
import com.pelrano.sensorsafe.App
import app.ui.binding.ChecklistItemRecommendationBinding
import app.ui.binding.ChecklistItemRequirementBinding
import app.ui.binding.MonthlyCheckListBinding
import javax.inject.Inject

class MonthlyCheckListActivity : BaseActivity(), CarSeatAdjustView {

    @Inject lateinit var presenter: CarSeatAdjustPresenter

    /**
     * NONE mode is enough here because the binding is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MonthlyCheckListBinding.inflate(layoutInflater) }

    override fun initViews() {
        return App.applicationComponent
            .createMonthlyCheckListComponent(MonthlyCheckListComponent.MonthlyCheckListModule(this))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)
        // Runs only for active clicks, going by the listener's name.
        binding.statefulButton.setOnActiveClickListener { presenter.onDoneClicked() }
        binding.brandedToolbar.toolbar.setNavigationOnClickListener(::onNavigationClicked)
        presenter.attachView(this)
        // Back presses are consumed and ignored on this screen
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = Unit
            }
        )
    }

    override fun onDestroy() {
        // Clearing before super runs the presenter teardown while the activity is still valid.
        presenter.clear()
        super.onDestroy()
    }

    /**
     * Inflates one requirement row per line into requirementsHolder. Example: a single id whose
     * text is "A\n\n B" becomes the rows "A" and "B". Two ids become two rows, one per string. An
     * empty list adds nothing.
     */
    override fun showMainText(items: List<Int>) {
        // A single entry carries all lines in one string
        val mainText = if (items.size != 1) {
            items.map { getString(it) }
        } else {
            // Splitting on newlines and dropping blank pieces removes the empty lines between
            // entries.
            getString(items.first()).split("\n").filterNot { it.isBlank() }
        }
        mainText.forEach { text ->
            val item = ChecklistItemRequirementBinding.inflate(layoutInflater, null, false)
            // Trimming removes the leading spaces that splitting leaves behind.
            item.requirementText.text = text.trim()
            binding.root.removeView(item.root)
            binding.requirementsHolder.addView(item.root)
        }
    }

    /**
     * Each id becomes one row in recommendationsHolder, in list order, with no splitting.
     */
    override fun showRecommendations(items: List<Int>) {
        items.forEach {
            val item = ChecklistItemRecommendationBinding.inflate(layoutInflater, null, false)
            item.recommendationText.text = getString(it)
            binding.root.removeView(item.root)
            binding.recommendationsHolder.addView(item.root)
        }
    }

    private fun onNavigationClicked(view: View) {
        // Toolbar navigation acts the same as the done button, so the user leaves this screen
        // through the presenter.
        presenter.onDoneClicked()
    }

    override fun close() {
        finish()
    }

    companion object {
        /**
         * The intent carries no extras, so the presenter supplies all the content.
         */
        fun createIntent(context: Context): Intent = Intent(context, MonthlyCheckListActivity::class.java)
    }
}

/*
 * Runs a paged onboarding tutorial: a ViewPager2 with a tab indicator shows the injected adapter's
 * pages, and one button either moves forward a page or, on the last page, finishes. initViews
 * builds the Dagger subcomponent from the intent's onboarding flag and injects the adapter and
 * presenter, and onCreate then attaches the presenter. User actions go to the presenter (finish,
 * skip, back on the first page), and the presenter calls back through the view methods to
 * navigate, close or toggle the Skip menu item. The presenter is detached in onDestroy.
 */
package com.pelrano.sensorsafe.ui.onboarding.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import app.ui.binding.OnboardingTutorialBinding
import javax.inject.Inject
import app.di.tutorial.OnboardingTutorialAdapter
import app.di.tutorial.OnboardingTutorialPresenter
import app.di.tutorial.OnboardingTutorialView

class OnboardingTutorialActivity : BaseActivity(), OnboardingTutorialView {

    /**
     * Inflated on first access with no locking, which is fine because it is only touched from UI
     * callbacks on the main thread; setContentView in onCreate is the first use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OnboardingTutorialBinding.inflate(layoutInflater) }
    /**
     * Holds the Skip item's wanted visibility between menu rebuilds; it starts false, so Skip
     * stays hidden until the presenter calls showSkipButton.
     */
    private var skipVisible: Boolean = false

    @Inject
    lateinit var adapter: OnboardingTutorialAdapter

    @Inject
    lateinit var presenter: OnboardingTutorialPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)

        // adapter and presenter are lateinit, so this line and setupViewPager throw if injection
        // through initViews has not happened by the time super.onCreate returns.
        presenter.attachView(this)
        setupViewPager()
        setupListeners()

        binding.toolbar.toolbar.setNavigationOnClickListener(::onNavigationClicked)
    }

    private fun setupViewPager() {
        with(binding) {
            viewPager.adapter = adapter
            viewPager.currentItem = 0
            viewPager.overScrollMode = View.OVER_SCROLL_NEVER
            tabLayout.setViewPager2(viewPager)

            // Keeps the presenter's last-page flag and the button's selected state and label in
            // step with whichever page is showing, whether it was reached by swiping or by the
            // button.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Change the text of the button if this view is the last page
                    if (adapter.isLastPage(position)) {
                        presenter.setLastPageSelected(true)
                        binding.confirmButton.isSelected = true
                        binding.confirmButton.text = getString(R.string.tutorial_button_finish_title)
                    } else {
                        presenter.setLastPageSelected(false)
                        binding.confirmButton.isSelected = false
                        binding.confirmButton.text = getString(R.string.tutorial_button_next_title)
                    }
                }
            })
        }
    }

    private fun setupListeners() {
        binding.confirmButton.setOnClickListener(::onNextClicked)
        binding.toolbar.toolbar.setOnMenuItemClickListener(::onSkipMenuItemClicked)
        // Enabled for the whole life of the activity, so it takes over system back: on page 0 the
        // presenter decides what happens, otherwise back goes one page earlier, e.g. from page 2
        // to page 1.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.viewPager.apply {
                    if (currentItem == 0) {
                        presenter.onBackOnFirstPage()
                    } else {
                        currentItem -= 1
                    }
                }
            }
        })
    }

    /**
     * Inflates the tutorial menu into the given menu, then returns whatever the superclass returns
     * for it.
     */
    override fun onCreateOptionsMenu(menu: Menu) = menuInflater
        .inflate(R.menu.menu_tutorial, menu)
        .let { super.onCreateOptionsMenu(menu) }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The safe call makes this a no-op if the menu has no Skip item.
        menu.findItem(R.id.action_skip)?.isVisible = skipVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun navigateToSignUp() {
        startActivity(SignUpJoinFamilyActivity.createIntent(this))
        finish()
    }

    override fun initViews() {
        // A missing extra reads as false, so an intent not built by createIntent is treated as not
        // the first start.
        val isFirstStart = intent.getBooleanExtra(KEY_INITIAL_ONBOARDING, false)
        App.applicationComponent
            .createOnboardingTutorialComponent(
                OnboardingTutorialActivityComponent.OnboardingTutorialActivityModule(this, isFirstStart)
            )
            .inject(this)
    }

    override fun navigateToSplash() {
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    override fun showProgress() {
        binding.toolbar.showProgress()
    }

    override fun hideSkipButton() {
        setSkipVisible(false)
    }

    override fun showSkipButton() {
        setSkipVisible(true)
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which is where
     * skipVisible is actually applied to the item.
     */
    private fun setSkipVisible(isVisible: Boolean) {
        skipVisible = isVisible
        invalidateOptionsMenu()
    }

    companion object {
        private const val KEY_INITIAL_ONBOARDING = "initial_onboarding"

        /**
         * Writes the same key that initViews reads, so the flag reaches the injected module.
         */
        fun createIntent(context: Context, isOnboarding: Boolean) =
            Intent(context, OnboardingTutorialActivity::class.java)
                .putExtra(KEY_INITIAL_ONBOARDING, isOnboarding)
    }

    /**
     * Sends the toolbar's navigation tap through the back dispatcher, so it behaves exactly like
     * system back.
     */
    private fun onNavigationClicked(ignored: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Reads the current page at click time: on the last page the presenter handles finishing,
     * otherwise the pager moves forward one, which also fires onPageSelected.
     */
    private fun onNextClicked(ignored: View) {
        if (adapter.isLastPage(binding.viewPager.currentItem)) {
            presenter.onFinishClicked()
        } else {
            binding.viewPager.currentItem += 1
        }
    }

    /**
     * Returning true only for the Skip item marks it as handled; any other item is left to other
     * handlers.
     */
    private fun onSkipMenuItemClicked(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_skip) {
            presenter.onSkipClicked()
            true
        } else {
            false
        }
    }
}

/*
 * Decides where the app goes after launch. It installs the system splash screen, then attaches
 * itself to the injected onboarding presenter, which calls back one of five show methods. Each of
 * these starts its target activity and finishes this one, so the splash never stays on the back
 * stack. Injection runs in initViews and must complete before onCreate reads presenter. onDestroy
 * clears the presenter before the activity is torn down.
 */
package com.pelrano.sensorsafe.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.pelrano.sensorsafe.ui.facebook.IntroActivity
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.pelrano.sensorsafe.ui.onboarding.complete.OnboardingCompleteActivity
import com.pelrano.sensorsafe.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivity
import javax.inject.Inject
import onboarding.OnboardingPresenter
import onboarding.OnboardingView
import app.base.BaseActivity
import app.home.items.PermissionEntryPoint

class SplashActivity : BaseActivity(), OnboardingView {

    @Inject
    lateinit var presenter: OnboardingPresenter

    /**
     * Starts the permissions screen with the Onboarding entry point; finish() removes the splash,
     * so Back cannot return to it.
     */
    override fun showConnectionScreen() {
        startActivity(PermissionsActivity.createIntent(this, PermissionEntryPoint.Onboarding))
        finish()
    }

    override fun showLoginPrompt() {
        startActivity(IntroActivity.createIntent(this))
        finish()
    }

    override fun showSupportScreen() {
        startActivity(OnboardingCompleteActivity.createIntent(this))
        finish()
    }

    /**
     * Starts FirstUserRequiredAdjustmentActivity, not MainActivity, then finishes the splash.
     */
    override fun showHomeScreen() {
        startActivity(FirstUserRequiredAdjustmentActivity.createIntent(this))
        finish()
    }

    /**
     * Starts MainActivity, then finishes the splash.
     */
    override fun showSettingsScreen() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen library requires installSplashScreen to be called before
        // super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // presenter is lateinit, so if injection through initViews has not happened yet, this
        // access throws.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.clear()
        super.onDestroy()
    }

    override fun initViews() {
        App.applicationComponent.createSplashActivityComponent(SplashActivityComponent.SplashActivityModule(this)).inject(this)
    }

    companion object Launcher {

        /**
         * CLEAR_TASK together with NEW_TASK wipes the existing task, so the splash becomes the
         * only activity of a fresh task.
         */
        fun createIntent(context: Context): Intent {
            return with(Intent(context, SplashActivity::class.java)) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                this
            }
        }
    }

}

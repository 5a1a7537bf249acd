/*
 * Presents the onboarding step that asks for notification permission, leaving every decision to an
 * injected presenter and acting only on its callbacks. initViews builds the screen's subcomponent
 * and injects the presenter and intent helper. onCreate then shows the layout, attaches this view
 * and forwards button taps. The presenter answers through openNotificationSettings or
 * openLocationPermission, and is told about every resume.
 */
package com.pelrano.sensorsafe.ui.onboarding.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.RequestNotificationPermissionBinding
import app.factory.context.IntentHelper
import app.base.BaseActivity
import com.pelrano.sensorsafe.ui.onboarding.location.OnboardingLocationPermissionActivity
import javax.inject.Inject

class RequestNotificationPermissionActivity : BaseActivity(), RequestNotificationPermissionView {
  /**
   * Both lateinit fields are filled here, and this must happen before onCreate reaches
   * presenter.attachView, or that access throws UninitializedPropertyAccessException.
   */
  override fun initViews() {
    App.applicationComponent
      .requestNotificationPermissionComponent(RequestNotificationPermissionActivityComponent.RequestNotificationPermissionActivityModule(this))
      .inject(this)
  }

  @Inject
  lateinit var presenter: RequestNotificationPermissionPresenter

  @Inject
  lateinit var intentHelper: IntentHelper

  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    RequestNotificationPermissionBinding.inflate(layoutInflater)
  }

  companion object {
    fun createIntent(context: Context): Intent {
      return Intent(context, RequestNotificationPermissionActivity::class.java)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    presenter.attachView(this)
    binding.actionButton.setOnClickListener { presenter.onActionClicked() }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not only the first, so the presenter also hears about it when the user
    // comes back from the notification settings screen.
    presenter.onViewResumed()
  }

  override fun onDestroy() {
    // The presenter lets go of this view before the activity is torn down.
    presenter.detachView()
    super.onDestroy()
  }

  override fun openNotificationSettings() {
    intentHelper.notificationSettingsIntent().run(::startActivity)
  }

  override fun openLocationPermission() {
    OnboardingLocationPermissionActivity.createIntent(this).run(::startActivity)
    // finish removes this screen from the back stack, so Back from the location step does not
    // return here.
    finish()
  }
}

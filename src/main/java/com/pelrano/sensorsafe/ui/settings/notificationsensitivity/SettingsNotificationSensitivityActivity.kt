/*
 * Settings screen where the user picks more or less notification sensitivity. The activity gets
 * its presenter from an application-component subcomponent and routes taps on the two option rows
 * to it. The presenter answers through showMoreSelected or showLessSelected to move the check
 * mark. It is attached only after the listeners are set, and it is detached in onDestroy.
 */
package com.pelrano.sensorsafe.ui.settings.notificationsensitivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.NotificationSensitivityBinding
import app.extensions.hideView as hide
import app.extensions.showView as show
import app.base.BaseActivity
import javax.inject.Inject

class SettingsNotificationSensitivityActivity : BaseActivity(), NotificationSensitivityView {

    @Inject
    lateinit var presenter: NotificationSensitivityPresenter

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsNotificationSensitivityActivity::class.java)
        }

    }

    /**
     * The lazy delegate has no synchronization. The binding is first touched in onCreate on the UI
     * thread, so the layout is inflated once and then reused.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        NotificationSensitivityBinding.inflate(layoutInflater)
    }

    /**
     * The presenter is lateinit, so this injection must run before onCreate calls attachView;
     * otherwise that access throws.
     */
    override fun initViews() {
        App.applicationComponent
                .settingsNotificationSensitivityComponent(SettingsNotificationSensitivityActivityComponent.SettingsNotificationSensitivityActivityModule(
                        this
                ))
                .inject(this)
    }

    /**
     * Shows one check and hides the other, so after either call exactly one option appears
     * selected.
     */
    override fun showMoreSelected() {
        binding.notificationSensitivityMoreCheck.show()
        binding.notificationSensitivityLessCheck.hide()
    }

    override fun showLessSelected() {
        binding.notificationSensitivityLessCheck.show()
        binding.notificationSensitivityMoreCheck.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.notificationSensitivityMoreLayout.setOnClickListener { presenter.onMoreSensitivityClicked() }
        binding.notificationSensitivityLessLayout.setOnClickListener { presenter.onLessSensitivityClicked() }
        binding.notificationSensitivityBackButton.setOnClickListener { onBackPressed() }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

}

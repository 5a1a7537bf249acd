package com.pelrano.sensorsafe.ui.settings.permissions.location

import app.base.BasePresenter
import app.di.holder.MvpView
import javax.inject.Inject

/**
 * Holds the settings location screen; the location flow itself is run by the hosted fragment.
 */
class SettingsLocationPermissionPresenter @Inject constructor() : BasePresenter<MvpView>()

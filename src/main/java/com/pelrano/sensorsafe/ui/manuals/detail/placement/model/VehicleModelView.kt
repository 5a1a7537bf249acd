/*
 * Declares what the model picker can be told: show names, start speech input, close.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.model

import app.di.holder.MvpView

/**
 * The model picker as VehicleModelPresenter drives it.
 */
interface VehicleModelView : MvpView {
    fun showModels(modelsList: List<String>)
    fun startSpeechRecognition()
    fun close()
}

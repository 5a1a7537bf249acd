/*
 * Vertical container that passes a picker callback and a SeatItem to its nested carInfo view, and
 * inflates its layout only when one of these is first called.
 */
package com.pelrano.sensorsafe.ui.common.obd

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.HomeCarLayoutBinding
import app.callback.CompletionListener
import com.pelrano.sensorsafe.App
import io.reactivex.disposables.CompositeDisposable
import home2.SeatItem

class HomeCarLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    App.applicationComponent.injectHomeCarLayout(this)
    orientation = VERTICAL
  }

  /**
   * Lazy with NONE skips locking, so first access should come from one thread, normally the UI
   * thread. Until then this view has no children.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    HomeCarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
  }
  private val disposables = CompositeDisposable()

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Disposing here ends any subscriptions held in the composite once the view leaves the window.
    disposables.dispose()
  }

  fun setCarDescriptionPickerCallback(callback: CompletionListener?) {
    binding.carInfo.setCarDescriptionPickerCallback(callback)
  }

  fun bindCar(homeUiCar: SeatItem) {
    binding.carInfo.bind(homeUiCar)
  }
}

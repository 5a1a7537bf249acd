package com.pelrano.sensorsafe.data.model.ui

import android.content.Context
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.ralnetra.sensorsafe.R

/**
 * This class represents user-friendly product type for user to choose based on the device (unit) type he owns,
 * linked to its DeviceType
 */
data class CalraZoProductType(
  val category: CalraZoProductTypeCategory,
  val drawableId: Int,
  val deviceType: DeviceType
) {
  /**
   * NO_LETTER gets its own text, and every other category is formatted into the letter string by
   * its enum name, such as "A".
   */
  fun getString(context: Context): String =
    if (category == CalraZoProductTypeCategory.NO_LETTER)
      context.getString(R.string.product_selection_no_letter)
    else context.getString(R.string.product_selection_letter_android, category.toString())

  enum class CalraZoProductTypeCategory {
    A,
    NO_LETTER
  }

  companion object {
    /**
     * Fixed order in which the types are offered, with NO_LETTER mapped to OBD_US and A mapped to
     * OBD_EU.
     */
    val TYPES = listOf(
      CalraZoProductType(
        CalraZoProductTypeCategory.NO_LETTER,
        R.drawable.device_no_letter,
        DeviceType.OBD_US
      ),
      CalraZoProductType(
        CalraZoProductTypeCategory.A,
        R.drawable.device_a,
        DeviceType.OBD_EU
      )
    )
  }

}

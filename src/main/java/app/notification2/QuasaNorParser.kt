/*
 * Parses the JSON string stored under the "data" intent extra into QuasaNorData using Gson.
 */
package app.notification2

import android.content.Intent
import com.pelrano.sensorsafe.data.model.notification.QuasaNorData
import com.google.gson.Gson

object QuasaNorParser {
  private const val DATA = "data"

  fun parseQuasaNor(intent: Intent): QuasaNorData {
    return Gson()
      .fromJson(intent.extras?.getString(DATA), QuasaNorData::class.java)
  }
}

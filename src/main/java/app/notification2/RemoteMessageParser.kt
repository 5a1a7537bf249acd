/*
 * Turns a push message into an Intent whose action names a family event. The message's "data"
 * entry is parsed as JSON to read its "type" field. WARNING, HIDING and FAMILY_NOTIFIED each map
 * to their own action string, and the raw data string goes along as an extra. Unknown types are
 * reported to Crashlytics.
 */
package app.notification2

import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object RemoteMessageParser {
  private const val DATA = "data"
  private const val TYPE = "type"

  private const val WARNING = "WARNING"
  private const val HIDING = "HIDING"
  private const val FAMILY_NOTIFIED = "FAMILY_NOTIFIED"

  private const val FAMILY_SHOW_WARNING = "com.pelrano.sensorsafe.family_show_warning"
  private const val FAMILY_HIDE_WARNING = "com.pelrano.sensorsafe.family_hide_warning"
  private const val FAMILY_NOTIFIED_INTENT = "com.pelrano.sensorsafe.family_notified"

  /**
   * Returns null when there is no data entry, the data is not valid JSON, or the "type" key is
   * missing; in the last case getString throws a JSONException, which is logged. For example,
   * {"type":"HIDING"} returns "HIDING".
   */
  fun getMessageType(message: RemoteMessage): String? {
    val dataString = message.data[DATA] ?: return null
    try {
      val jsonMessage = JSONObject(dataString)
      return jsonMessage.getString(TYPE)
    } catch (exception: JSONException) {
      Timber.e(exception)
    }
    return null
  }

  /**
   * Creates an intent whose action matches the message type. Returns null if the type is
   * missing or unknown.
   */
  fun buildMessageIntent(message: RemoteMessage): Intent? {
    val dataString = message.data[DATA]
    // For example, type "WARNING" gives the family_show_warning action. A null type or any other
    // value falls to else.
    val action = when (getMessageType(message)) {
      WARNING -> FAMILY_SHOW_WARNING
      HIDING -> FAMILY_HIDE_WARNING
      FAMILY_NOTIFIED -> FAMILY_NOTIFIED_INTENT
      else -> null
    }
    if (action != null) {
      return Intent().apply {
        this.action = action
        // The raw payload is copied under the same "data" key that QuasaNorParser reads.
        if (null != dataString) {
          putExtra(DATA, dataString)
        }
      }
    }
    // This is reached only when no action matched. The possibly null data string is included in
    // the recorded exception.
    FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("Could not parse message: $dataString"))
    return null
  }
}

package app.tracking

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
  /**
   * Each call writes separate breadcrumb lines before recording, so they attach to the recorded
   * exception.
   */
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    FirebaseCrashlytics.getInstance().log("priority: ${priority.priorityLabel()}") // Always log priority

    if (tag != null) {
      FirebaseCrashlytics.getInstance().log("tag: $tag") // Log tag if present
    }

    FirebaseCrashlytics.getInstance().log("message: $message") // Always log message

    // Log throwable event if present. Otherwise, log RuntimeException. This ensures message is tracked
    FirebaseCrashlytics.getInstance().recordException(t ?: RuntimeException(message))
  }

  private fun Int.priorityLabel() =
      when (this) {
        Log.VERBOSE -> "verbose"
        Log.DEBUG -> "debug"
        Log.INFO -> "info"
        Log.WARN -> "warn"
        Log.ERROR -> "error"
        Log.ASSERT -> "assert"
        else -> "unknown"
      }

  /**
   * Only error and assert entries reach this tree; lower priorities are skipped.
   */
  override fun isLoggable(tag: String?, priority: Int) = priority >= Log.ERROR
}

/*
 * Stores FeedbackStorage.Values in PreferencesSource with one key per field. Instants are written
 * with Instant.toString and read back with Instant.parse. update loads the current values, applies
 * the caller's function and writes every field back, and a null instant removes its key. Any
 * Throwable from loading, the function or the writes is logged and all keys are removed, so a
 * FeedbackStateException thrown by FeedbackManager wipes the stored state.
 */
package app.di.core

import preferences.PreferencesSource
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import net.grandcentrix.tray.core.ItemNotFoundException

@Singleton
class PreferencesFeedbackStorage @Inject constructor(private val appPreferences: PreferencesSource) : FeedbackStorage {
    override fun update(update: Function1<FeedbackStorage.Values, FeedbackStorage.Values>) {
        try {
            val updated = update(load())
            // Fields are written one at a time, so a failure partway leaves earlier keys updated
            // until clear() runs in the catch block.
            putInstant(KEY_LAST_RIDE_TIME, updated.lastRideTime)
            putInstant(KEY_LAST_FEEDBACK_OPENED, updated.lastDialogOpenTime)
            putInstant(KEY_LAST_FEEDBACK_DISMISSED, updated.lastDismissTime)
            appPreferences.putInt(KEY_DISMISS_COUNTER, updated.dismissCounter)
            putInstant(KEY_LAST_SUBMITTED_RATING, updated.lastRatingSubmitTime)
        } catch (t: Throwable) {
            Timber.d(t)
            clear()
        }
    }

    override fun load(): FeedbackStorage.Values {
        return FeedbackStorage.Values(
            lastRideTime = readInstant(KEY_LAST_RIDE_TIME),
            lastDialogOpenTime = readInstant(KEY_LAST_FEEDBACK_OPENED),
            lastDismissTime = readInstant(KEY_LAST_FEEDBACK_DISMISSED),
            dismissCounter = appPreferences.getInt(KEY_DISMISS_COUNTER, 0),
            lastRatingSubmitTime = readInstant(KEY_LAST_SUBMITTED_RATING)
        )
    }

    fun clear() {
        appPreferences.remove(KEY_LAST_RIDE_TIME)
        appPreferences.remove(KEY_LAST_FEEDBACK_OPENED)
        appPreferences.remove(KEY_DISMISS_COUNTER)
        appPreferences.remove(KEY_LAST_FEEDBACK_DISMISSED)
        appPreferences.remove(KEY_LAST_SUBMITTED_RATING)
    }

    /**
     * A missing key, reported as ItemNotFoundException, reads as null. Other exceptions propagate:
     * inside update they trigger clear(), and from a direct load they reach the caller.
     */
    private fun readInstant(key: String): Instant? {
        return try {
            Instant.parse(appPreferences.getString(key))
        } catch (ignore: ItemNotFoundException) {
            null
        }
    }

    private fun putInstant(key: String, instant: Instant?) {
        if (instant == null) {
            appPreferences.remove(key)
        } else {
            appPreferences.putString(key, instant.toString())
        }
    }

    companion object {
        private const val KEY_LAST_RIDE_TIME = "feedback_last_ride_time"
        private const val KEY_LAST_FEEDBACK_OPENED = "feedback_last_dialog_opened"
        private const val KEY_LAST_FEEDBACK_DISMISSED = "feedback_last_dismiss_time"
        private const val KEY_DISMISS_COUNTER = "feedback_dismiss_counter"
        private const val KEY_LAST_SUBMITTED_RATING = "feedback_last_rating_submit_time"
    }
}

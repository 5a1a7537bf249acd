package app.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.contract.ActivityResultContract
import app.extensions.requireIntentStringList

/**
 * Class representing contract of voice recognition input.
 * It allows to parse result of recognition intent to String of most possible string
 */
class VoiceRecognitionContract : ActivityResultContract<Intent, String?>() {

    /**
     * A cancelled result gives null; an OK result with no recognition list or an empty list throws
     * IllegalStateException.
     */
    override fun parseResult(resultCode: Int, data: Intent?): String? {
        if (resultCode != Activity.RESULT_OK) return null

        // Takes only the first entry of EXTRA_RESULTS, the recogniser's top-ranked match.
        return checkNotNull(data?.requireIntentStringList(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()) {
            "Unable to receive voice recognition data, Intent is either null or does not contain required data"
        }
    }

    /**
     * The caller builds the full recognition intent, so it is passed through unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

}

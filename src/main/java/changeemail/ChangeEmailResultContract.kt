/*
 * Launches the change-email activity and returns the new address that the activity reports under
 * "new_email", or null when the result is not RESULT_OK.
 */
package changeemail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pelrano.sensorsafe.ui.profile.email.change.ChangeEmailActivity

class ChangeEmailResultContract : ActivityResultContract<Unit, String?>() {

    override fun createIntent(context: Context, input: Unit) =
        ChangeEmailActivity.createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        if (resultCode != Activity.RESULT_OK) return null

        // A RESULT_OK with no intent or no extra reaches checkNotNull(null), which throws
        // IllegalStateException with this message.
        return intent?.getStringExtra("new_email") ?: checkNotNull(null, {
            "Unable to receive data, Intent is either null or does not contain required data"
        })
    }
}

/*
 * Passes a caller-built Intent through unchanged and wraps the returned result code and data in an
 * ActivityResult.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class IntentResultContract : ResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)

    companion object
}

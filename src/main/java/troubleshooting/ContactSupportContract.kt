/*
 * Launches the contact support screen with no input. It yields true only when that screen finishes
 * with RESULT_OK, and any other code, including a cancel, yields false.
 */
package troubleshooting

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pelrano.sensorsafe.ss3.ui.support.ContactSupportActivity

class ContactSupportContract : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        ContactSupportActivity.createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}

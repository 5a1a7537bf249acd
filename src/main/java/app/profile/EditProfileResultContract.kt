/*
 * Launches EditProfileActivity with no input and returns true only when it finishes with
 * RESULT_OK; any other code, including a cancel, gives false.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pelrano.sensorsafe.ui.profile.edit.EditProfileActivity
import androidx.activity.result.contract.ActivityResultContract

class EditProfileResultContract : ActivityResultContract<Unit, Boolean>() {
    /**
     * The Unit input is ignored.
     */
    override fun createIntent(context: Context, input: Unit) =
        EditProfileActivity.createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}

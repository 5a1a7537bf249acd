package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pelrano.sensorsafe.ui.profile.edit.EditProfileActivity
import app.contract.a_2

/**
 * Starts the edit profile screen and reports true only when it finishes with RESULT_OK.
 */
class EditProfileResultContract : a_2<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit) =
        EditProfileActivity.newIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}

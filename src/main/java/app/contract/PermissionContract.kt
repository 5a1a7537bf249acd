/*
 * Requests one runtime permission and reports, as a Boolean, whether it was granted.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class PermissionContract : ResultContract<String, Boolean>() {

    /**
     * A permission that is already granted yields true without launching anything. Returning null
     * means the request Intent has to be launched.
     */
    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
        if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            return SynchronousResult(true)
        }
        return null
    }

    /**
     * A missing Intent or a code other than RESULT_OK gives false. Otherwise the result is true if
     * any entry in the grant-results array is PERMISSION_GRANTED. Because only one permission is
     * requested, that means this permission was granted.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return if (intent == null || resultCode != Activity.RESULT_OK) {
            false
        } else intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }

    override fun createIntent(context: Context, input: String): Intent? =
        Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(input))
}

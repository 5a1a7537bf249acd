/*
 * Under Robolectric an ungranted permission starts as NOT_ASKED. Once requestPermission has
 * recorded a request for it, the permission reads as DENIED_PERMANENTLY.
 */
package app.permission2

import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    @Test
    fun aRequestedButUngrantedPermissionTurnsFromNotAskedToDeniedPermanently() {
        val context = RuntimeEnvironment.getApplication()
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        assertEquals(PermissionStatus.NOT_ASKED, checkPermissionStatus(context, permission))

        requestPermission(context, permission)

        assertEquals(PermissionStatus.DENIED_PERMANENTLY, checkPermissionStatus(context, permission))
        // For a list, the combined status is DENIED_PERMANENTLY even though CAMERA in it was never
        // requested.
        assertEquals(PermissionStatus.DENIED_PERMANENTLY, checkPermissionsStatus(context, listOf(permission, Manifest.permission.CAMERA)))
    }
}

/*
 * Location card on Permission.ExtendedPermission with an SDK-dependent description, the default
 * icon and the location action. It has no steps layout or explanation text by default.
 */
package app.permission.card

import android.os.Build
import com.ralnetra.sensorsafe.R

internal class LocationDefaultCard(
    id: PermissionType = PermissionType.LOCATION,
    titleRes: Int = R.string.permissions_location_title,
    descriptionRes: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
        /**
         * "Greater than S" means API 32 and up, and API 31 and lower take the else branch.
         */
        R.string.permissions_location_description_12_android
    } else {
        R.string.permissions_location_description
    },
    explanationRes: Int? = null,
    issueDescriptionRes: Int? = null,
    iconRes: Int = R.drawable.ic_location_default,
    actionRes: Int? = R.string.permissions_location_action
) : Permission.ExtendedPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)

/*
 * Picks the coarse-only location card's defaults by SDK level and passes them to
 * Permission.DefaultPermission. The default expressions run at each construction.
 */
package app.permission.card

import android.os.Build
import com.ralnetra.sensorsafe.R

internal class LocationCoarseOnlyCard(
    id: PermissionType = PermissionType.LOCATION,
    titleRes: Int = R.string.permissions_location_title,
    descriptionRes: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
        /**
         * SDK_INT > S is true only from API 32, so API 31 still takes the else branch and gets the
         * plain description.
         */
        R.string.permissions_location_description_12_android
    } else {
        R.string.permissions_location_description
    },
    explanationRes: Int? =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Above Q, meaning API 30 and up, a steps layout and the background-location settings
            // action are used. Otherwise the steps are null and the plain location action is used.
            R.layout.view_permission_coarse_location_steps_settings
        } else {
            null
        },
    issueDescriptionRes: Int = R.string.permissions_location_coarse_only_description,
    iconRes: Int = R.drawable.ic_location_issue,
    actionRes: Int? =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            R.string.permissions_background_location_action_settings
        } else {
            R.string.permissions_location_action
        }
) : Permission.DefaultPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)

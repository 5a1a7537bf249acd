/*
 * Location card on Permission.DefaultPermission whose default action is the go-to-settings string,
 * paired with the issue description and issue icon. No steps layout is set by default.
 */
package app.permission.card

import android.os.Build
import com.ralnetra.sensorsafe.R

internal class LocationIssueActionCard(
    id: PermissionType = PermissionType.LOCATION,
    titleRes: Int = R.string.permissions_location_title,
    descriptionRes: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
        /**
         * Default arguments are evaluated at each construction, so SDK_INT is read each time, and
         * API 32 and later pick this string.
         */
        R.string.permissions_location_description_12_android
    } else {
        R.string.permissions_location_description
    },
    explanationRes: Int? = null,
    issueDescriptionRes: Int = R.string.permissions_location_issue_description,
    iconRes: Int = R.drawable.ic_location_issue,
    actionRes: Int? = R.string.permissions_item_action_go_to_settings
) : Permission.DefaultPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)

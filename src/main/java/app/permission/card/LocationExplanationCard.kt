/*
 * Location card on Permission.DefaultPermission with explanation text, the issue icon and the
 * location action, and its defaults equal LocationIssueCard's. actionRes is a non-null Int here,
 * so the base always receives an action id.
 */
package app.permission.card

import android.os.Build
import com.ralnetra.sensorsafe.R

internal class LocationExplanationCard(
    id: PermissionType = PermissionType.LOCATION,
    titleRes: Int = R.string.permissions_location_title,
    descriptionRes: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
        /**
         * The description is evaluated at construction, and API 32 and later select this string.
         */
        R.string.permissions_location_description_12_android
    } else {
        R.string.permissions_location_description
    },
    explanationRes: Int? = null,
    issueDescriptionRes: Int = R.string.permissions_location_explanation_description,
    iconRes: Int = R.drawable.ic_location_issue,
    actionRes: Int = R.string.permissions_location_action
) : Permission.DefaultPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)

/*
 * Nearby-devices card on Permission.DefaultPermission with non-null explanation text, the issue
 * icon and the nearby-devices action. It has no steps layout unless one is passed.
 */
package app.permission.card

import com.ralnetra.sensorsafe.R

/**
 * Compared with NearbyDevicesCard, this card has no settings steps and uses the plain action
 * string by default.
 */
internal class NearbyDevicesIssueCard(
    id: PermissionType = PermissionType.NEARBY_DEVICES,
    titleRes: Int = R.string.permissions_nearby_devices_title,
    descriptionRes: Int = R.string.permissions_nearby_devices_description,
    explanationRes: Int? = null,
    issueDescriptionRes: Int = R.string.permissions_nearby_devices_explanation_description,
    iconRes: Int = R.drawable.ic_nearby_scan_issue,
    actionRes: Int? = R.string.permissions_nearby_devices_action
) : Permission.DefaultPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)

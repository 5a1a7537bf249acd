/*
 * Nearby-devices card on Permission.ExtendedPermission with the default scan icon and an action
 * label. It has no steps layout or explanation text by default.
 */
package app.permission.card

import com.ralnetra.sensorsafe.R

/**
 * issueDescriptionRes is passed up as explanationRes, and explanationRes as stepsLayoutRes.
 */
internal class NearbyDevicesActionCard(
    id: PermissionType = PermissionType.NEARBY_DEVICES,
    titleRes: Int = R.string.permissions_nearby_devices_title,
    descriptionRes: Int = R.string.permissions_nearby_devices_description,
    explanationRes: Int? = null,
    issueDescriptionRes: Int? = null,
    iconRes: Int = R.drawable.ic_nearby_scan_default,
    actionRes: Int? = R.string.permissions_nearby_devices_action
) : Permission.ExtendedPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)

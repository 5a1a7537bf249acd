/*
 * Nearby-devices card on Permission.DefaultPermission that fills every slot by default: settings
 * steps layout, issue description, issue icon and settings action.
 */
package app.permission.card

import com.ralnetra.sensorsafe.R

/**
 * explanationRes and issueDescriptionRes are non-null Int, so a steps layout and explanation text
 * are always passed, and only actionRes can be null.
 */
internal class NearbyDevicesCard (
    id: PermissionType = PermissionType.NEARBY_DEVICES,
    titleRes: Int = R.string.permissions_nearby_devices_title,
    descriptionRes: Int = R.string.permissions_nearby_devices_description,
    explanationRes: Int = R.layout.view_permission_nearby_devices_settings_steps,
    issueDescriptionRes: Int = R.string.permissions_nearby_devices_issue_description,
    iconRes: Int = R.drawable.ic_nearby_scan_issue,
    actionRes: Int? = R.string.permissions_nearby_devices_action_settings
) : Permission.DefaultPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)

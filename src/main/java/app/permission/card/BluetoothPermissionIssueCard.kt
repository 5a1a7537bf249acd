/*
 * Bluetooth card on Permission.DefaultPermission with the issue icon, an issue description and an
 * action label by default. No steps layout is set unless a caller passes one.
 */
package app.permission.card

import com.ralnetra.sensorsafe.R

/**
 * issueDescriptionRes is a non-null Int, so the base explanationRes always receives a resource id.
 */
internal class BluetoothPermissionIssueCard(
    id: PermissionType = PermissionType.BLUETOOTH,
    titleRes: Int = R.string.permissions_bluetooth_title,
    descriptionRes: Int = R.string.permissions_bluetooth_description,
    explanationRes: Int? = null,
    issueDescriptionRes: Int = R.string.permissions_bluetooth_issue_description,
    iconRes: Int = R.drawable.ic_bluetooth_issue,
    actionRes: Int? = R.string.permissions_bluetooth_action
) : Permission.DefaultPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)

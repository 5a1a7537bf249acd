/*
 * Passes the Bluetooth card's defaults to Permission.CustomPermission. The steps layout,
 * explanation text and action default to null, so only the title, description and default icon are
 * set.
 */
package app.permission.card

import com.ralnetra.sensorsafe.R

/**
 * issueDescriptionRes maps to the base explanationRes, and explanationRes maps to stepsLayoutRes.
 */
internal class BluetoothDefaultCard(
    id: PermissionType = PermissionType.BLUETOOTH,
    titleRes: Int = R.string.permissions_bluetooth_title,
    descriptionRes: Int = R.string.permissions_bluetooth_description,
    explanationRes: Int? = null,
    issueDescriptionRes: Int? = null,
    iconRes: Int = R.drawable.ic_bluetooth_default,
    actionRes: Int? = null
) : Permission.CustomPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)

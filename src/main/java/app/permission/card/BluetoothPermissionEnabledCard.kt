/*
 * Bluetooth card on Permission.SimplePermission with the enabled icon. Steps, explanation and
 * action default to null.
 */
package app.permission.card

import com.ralnetra.sensorsafe.R

/**
 * Names shift on the way up: explanationRes feeds stepsLayoutRes and issueDescriptionRes feeds
 * explanationRes.
 */
internal class BluetoothPermissionEnabledCard(
    id: PermissionType = PermissionType.BLUETOOTH,
    titleRes: Int = R.string.permissions_bluetooth_title,
    descriptionRes: Int = R.string.permissions_bluetooth_description,
    explanationRes: Int? = null,
    issueDescriptionRes: Int? = null,
    iconRes: Int = R.drawable.ic_bluetooth_enabled,
    actionRes: Int? = null
) : Permission.SimplePermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = issueDescriptionRes,
    actionRes = actionRes
)

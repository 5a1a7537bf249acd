/*
 * Bluetooth card built on Permission.DependentPermission, with NEARBY_DEVICES as the default
 * required permission. Every value is a default constructor argument passed straight to the base
 * class.
 */
package app.permission.card

import com.ralnetra.sensorsafe.R

/**
 * blockedDescriptionRes is non-null and becomes the base explanationRes, while this explanationRes
 * feeds stepsLayoutRes.
 */
internal class BluetoothBlockedNearbyCard(
    id: PermissionType = PermissionType.BLUETOOTH,
    titleRes: Int = R.string.permissions_bluetooth_title,
    descriptionRes: Int = R.string.permissions_bluetooth_description,
    explanationRes: Int? = null,
    blockedDescriptionRes: Int = R.string.permissions_bluetooth_blocked_description,
    iconRes: Int = R.drawable.ic_bluetooth_default,
    actionRes: Int? = R.string.permissions_bluetooth_action_missing_nearby_devices,
    requiredPermissionId: PermissionType = PermissionType.NEARBY_DEVICES
) : Permission.DependentPermission(
    id = id,
    titleRes = titleRes,
    descriptionRes = descriptionRes,
    iconRes = iconRes,
    stepsLayoutRes = explanationRes,
    explanationRes = blockedDescriptionRes,
    actionRes = actionRes,
    requiredPermissionId = requiredPermissionId
)

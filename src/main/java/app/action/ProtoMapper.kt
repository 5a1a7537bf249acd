/*
 * Converts generated protobuf DTOs into the app's domain models, covering time values, seat state
 * and info, SS2 clip and dongle data, product and image metadata, and snapshots. Composite mappers
 * delegate to smaller ones: toRegisteredSeatsSnapshot maps each seat through toRegisteredSeat,
 * which calls toSeatIdentifiers and toSeatInfo, and toSeatInfo in turn calls toDeviceType and
 * toProductInfo. Several enum mappers throw on values they have no branch for. toSeatState also
 * throws unless hasCalraZo() is true, so callers must check that presence field first. Protobuf
 * strings default to empty rather than null, so several mappers turn empty or blank strings into
 * null.
 */
package app.action

import android.net.Uri
import app.factories.ProductInfo
import app.factories.ProductVendor
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs
import com.google.protobuf.Timestamp
import image.model.ImageResource
import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * Holds no state; each function builds a new value from its argument alone, so calls need no
 * particular order.
 */
object ProtoMapper {

    fun toUuid(uuid: DTOs.UuidDTO): UUID {
        // UUID.fromString throws IllegalArgumentException when value is not in the hyphenated hex
        // UUID form, so a malformed or unset value fails here.
        return UUID.fromString(uuid.value)
    }

    fun toInstant(timestamp: Timestamp): Instant {
        // Instant.ofEpochSecond adds nanos onto seconds; for example, seconds=1 and
        // nanos=500000000 give the instant 1.5 s after the epoch.
        return Instant.ofEpochSecond(timestamp.seconds, timestamp.nanos.toLong())
    }

    fun toDuration(duration: com.google.protobuf.Duration): Duration {
        // Duration.ofSeconds normalises mixed signs, so seconds=-1 with nanos=-500000000 yields a
        // duration of -1.5 s.
        return Duration.ofSeconds(duration.seconds, duration.nanos.toLong())
    }

    fun toSystemEnvironment(metadata: DTOs.SystemEnvironmentDTO): SystemEnvironment {
        return SystemEnvironment(
            applicationVersionCode = metadata.applicationVersionCode,
            applicationVersionName = metadata.applicationVersionName,
            deviceManufacturer = metadata.deviceManufacturer,
            deviceModel = metadata.deviceModel,
            osVersion = metadata.osVersion,
        )
    }

    fun toUserConfiguration(userConfiguration: DTOs.UserConfigurationDTO): UserConfiguration {
        return UserConfiguration(
            zensaBexSensitivityLevel = toNotificationSensitivity(userConfiguration.zensaBexSensitivityLevel),
            areSpokenNotificationsOn = userConfiguration.areSpokenNotificationsOn
        )
    }

    /**
     * Only the HIGH and LOW constants have a mapping. Every other constant of the generated enum
     * falls to else and throws NotImplementedError, which is an Error, not an Exception.
     */
    fun toNotificationSensitivity(zensaBexSensitivityLevel: DTOs.ZensaBexSensitivityLevel): NotificationSensitivity {
        return when (zensaBexSensitivityLevel) {
            DTOs.ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_HIGH -> NotificationSensitivity.MORE_SENSITIVE
            DTOs.ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_LOW -> NotificationSensitivity.LESS_SENSITIVE
            else -> throw NotImplementedError("Unknown ZensaBexSensitivityLevel")
        }
    }

    fun toSeatState(seatState: DTOs.SeatStateDTO): SeatState {
        if (seatState.hasCalraZo()) {
            return SeatState(
                status = toSeatStatus(seatState.status),
                childIsPresent = toChildPresence(seatState.childPresentInSec),
                temperature = toTemperature(seatState.temperature),
                battery = toBattery(seatState.battery),
                communicationCountdownInSeconds = seatState.communicationCountdownInSec,
                connectedDevicesCount = seatState.connectedDevicesCount
            )
        } else {
            // Callers must check hasCalraZo() first; without a chest clip this throws an Error
            // rather than returning a default, so the failure is not caught by catch (e:
            // Exception).
            throw Error("This function must be called with seat state with calrazo")
        }
    }

    fun toSeatStatus(status: DTOs.SeatStatusDTO): SeatStatus {
        // Only SEAT_STATUS_NORMAL yields NormalSeatStatus. Every other type, including any the app
        // does not know, becomes OtherSeatStatus, and both keep the raw code.
        return when (status.type) {
            DTOs.SeatStatusDTO.Type.SEAT_STATUS_NORMAL -> SeatStatus.NormalSeatStatus(status.code)
            else -> SeatStatus.OtherSeatStatus(status.code)
        }
    }

    fun toChildPresence(value: Int): ChildPresence {
        // Only zero counts as absent. Any other value, negative ones included, becomes Present
        // carrying that number of seconds, so 42 yields Present(42).
        return if (value == 0) ChildPresence.Absent
        else ChildPresence.Present(value)
    }

    fun toTemperature(protoTemperature: DTOs.TemperatureDTO): Temperature {
        return Temperature(
            protoTemperature.celsius
        )
    }

    fun toBattery(protoBattery: DTOs.BatteryDTO): Battery {
        return Battery(
            percentage = protoBattery.percentage
        )
    }

    fun toSeatInfo(seatBasicInfo: DTOs.SeatBasicInfoDTO): SeatInfo {
        return SeatInfo(
            seatName = seatBasicInfo.name,
            carDescription = seatBasicInfo.carDescription,
            seatDeviceType = toDeviceType(seatBasicInfo.seatDeviceType),
            productInfo = toProductInfo(seatBasicInfo.productInfo),
            image = if (seatBasicInfo.imageUri.isNullOrBlank()) null else Uri.parse(seatBasicInfo.imageUri)
        )
    }

    fun toDeviceType(seatDeviceType: DTOs.SeatDeviceType): CalraZoType {
        // The UNSPECIFIED default maps to CHEST_CLIP_DEBUG, so a DTO with no device type set is
        // read as the debug clip. Any other unmapped constant throws NotImplementedError.
        return when (seatDeviceType) {
            DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_3_CHEST_CLIP -> CalraZoType.SS3_CHEST_CLIP
            DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_0 -> CalraZoType.SS2_CHEST_CLIP_2_0
            DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_1 -> CalraZoType.SS2_CHEST_CLIP_2_1
            DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_5 -> CalraZoType.SS2_CHEST_CLIP_2_5
            DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_UNSPECIFIED -> CalraZoType.CHEST_CLIP_DEBUG
            else -> throw NotImplementedError()
        }
    }

    fun toLocationCoordinate(locationCoordinate: DTOs.LocationCoordinateDTO): GeoPoint {
        return GeoPoint(latitude = locationCoordinate.latitude, longitude = locationCoordinate.longitude)
    }

    fun toRegisteredSeatsSnapshot(registeredSeatsSnapshot: DTOs.RegisteredSeatsSnapshotDTO): SeatSnapshot.RegisteredSeatsSnapshot {
        return SeatSnapshot.RegisteredSeatsSnapshot(
            timestamp = toInstant(registeredSeatsSnapshot.timestamp),
            registeredDevices = registeredSeatsSnapshot.registeredSeatsList.map { toRegisteredSeat(it) }
        )
    }

    fun toClipInfo(info: DTOs.Ss2ClipInfoDTO): SS2ClipInfo {
        return SS2ClipInfo(
            name = info.name,
            productInfo = toProductInfo(info.productInfo),
            image = if (info.imageUri.isNullOrBlank()) null else Uri.parse(info.imageUri)
        )
    }

    fun toLoggedUserSnapshot(loggedUserSnapshot: DTOs.LoggedUserSnapshotDTO): SeatSnapshot.LoggedUserSnapshot {
        return SeatSnapshot.LoggedUserSnapshot(
            timestamp = toInstant(loggedUserSnapshot.timestamp),
            loggedUser = if (loggedUserSnapshot.hasLoggedUser()) LoggedUser() else null
        )
    }

    fun toClipIdentifier(identifier: DTOs.Ss2ClipIdentifierDTO): ClipIdentifier {
        return ClipIdentifier(
            macAddress = identifier.macAddress
        )
    }

    fun toDongleIdentifier(identifier: DTOs.Ss2DongleIdentifierDTO): DongleIdentifier {
        // The DTO's identifier field is stored as macAddress.
        return DongleIdentifier(
            macAddress = identifier.identifier
        )
    }

    fun toDongleInfo(info: DTOs.Ss2DongleInfoDTO): SS2DongleInfo {
        return SS2DongleInfo(
            carDescription = info.carDescription?.ifEmpty { null }
        )
    }

    fun toVehicleType(vehicleType: DTOs.SS2DongleVehicleType): EngineType {
        // An unmapped vehicle type throws Error with the value in the message, and an Error is not
        // caught by handlers for Exception.
        return when (vehicleType) {
            DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_ICE -> EngineType.ICE
            DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_ICE_MAZDA -> EngineType.ICE_MAZDA
            DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_HYBRID -> EngineType.HYBRID
            DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_SIMULATOR -> EngineType.SIMULATOR
            DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_NO_OBD_2 -> EngineType.NO_OBD_2
            else -> throw (Error("Unknown SS2 dongle vehicle type: $vehicleType!"))
        }
    }

    fun toVehicleState(vehicleState: DTOs.Ss2DongleVehicleStateDTO): SS2DongleVehicleState {
        return SS2DongleVehicleState(
            isOn = vehicleState.isOn,
            isDriving = vehicleState.isDriving,
            isAlarming = vehicleState.isAlarming
        )
    }

    fun toDongleSummary(dongleSummary: DTOs.SS2DongleSummaryDTO): SS2DongleSummary {
        val connectedClips = dongleSummary.connectedClipsList.map { toConnectedClipState(it) }
        // vehicleState is read only when present, so an unset state becomes null rather than a
        // default state with isOn, isDriving and isAlarming all false.
        val vehicleState = if (dongleSummary.hasVehicleState()) toVehicleState(dongleSummary.vehicleState) else null
        return SS2DongleSummary(
            connectedClips = connectedClips,
            vehicleState = vehicleState
        )
    }

    fun toConnectedClipState(connectedClipState: DTOs.Ss2DongleConnectedClipStateDTO): SS2ConnectedClipState {
        return SS2ConnectedClipState(
            identifier = toClipIdentifier(connectedClipState.identifier),
            isActive = connectedClipState.isActive,
            isBatteryLow = connectedClipState.isBatteryLow,
            isBuckled = connectedClipState.isBuckled,
            temperature = toTemperature(connectedClipState.temperature),
            deviceType = toDeviceType(connectedClipState.deviceType)
        )
    }

    fun toRegisteredSeat(identifiedSeatInfo: DTOs.IdentifiedSeatInfoDTO): IdentifiedSeatInfo {
        return IdentifiedSeatInfo(
            identifier = toSeatIdentifiers(identifiedSeatInfo.identifiers),
            seatInfo = toSeatInfo(identifiedSeatInfo.seatInfo),
        )
    }

    fun toImageResource(imageResourceDTO: DTOs.ImageResourceDTO): ImageResource {
        return ImageResource(
            url152 = imageResourceDTO.url152?.takeIf { it.isNotBlank() },
            url304 = imageResourceDTO.url304?.takeIf { it.isNotBlank() },
            url350 = imageResourceDTO.url350?.takeIf { it.isNotBlank() },
            url456 = imageResourceDTO.url456?.takeIf { it.isNotBlank() },
            url700 = imageResourceDTO.url700?.takeIf { it.isNotBlank() },
        )
    }

    fun toProductVendor(productVendorDTO: DTOs.ProductVendorDTO): ProductVendor {
        return ProductVendor(
            slug = productVendorDTO.slug?.takeIf { it.isNotBlank() },
            logo = toImageResource(productVendorDTO.logo),
        )
    }

    fun toProductInfo(productInfo: DTOs.ProductInfoDTO): ProductInfo {
        return ProductInfo(
            name = productInfo.name,
            slug = productInfo.slug,
            mainImage = toImageResource(productInfo.mainImage),
            vendor = toProductVendor(productInfo.vendor),
        )
    }

    fun toSeatIdentifiers(protoIdentifier: DTOs.SeatIdentifiersDTO): SeatIdentifier {
        return SeatIdentifier(
            macAddress = protoIdentifier.identifier,
            serialNumber = protoIdentifier.serialNumber,
        )
    }

}

/*
 * Converts the app's seat, clip, dongle, product, configuration and environment models into
 * generated protobuf DTO messages, with one stateless function per source type. Composite mappers
 * call the leaf mappers for their nested parts, so a registered-seats snapshot is flattened
 * top-down through mapIdentifiedSeatInfo, mapSeatBasicInfo, mapProductInfo and mapImageResource.
 * Instants and durations become the protobuf Timestamp and Duration well-known types. Nullable or
 * blank source values are checked before they are set, so absent data leaves the matching DTO
 * field unset instead of reaching a builder setter as null.
 */
package app.action

import android.net.Uri
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs
import com.google.protobuf.Duration
import com.google.protobuf.Timestamp
import app.factories.ProductInfo
import app.factories.ProductVendor
import image.model.ImageResource
import java.time.Instant
import java.util.UUID

/**
 * Holds no fields, so each mapper depends only on its argument and the mappers can be called in
 * any order.
 */
object DtoMapper {

    /**
     * The snapshot instant goes through mapTimestamp and the configuration through
     * mapUserConfiguration, so both follow the same conversion rules as everywhere else.
     */
    fun mapUserConfigurationSnapshot(snapshot: SeatSnapshot.UserConfigurationSnapshot): DTOs.UserConfigurationSnapshotDTO =
        DTOs.UserConfigurationSnapshotDTO.newBuilder()
            .setTimestamp(mapTimestamp(snapshot.timestamp))
            .setConfiguration(mapUserConfiguration(snapshot.userConfiguration))
            .build()

    /**
     * MORE_SENSITIVE becomes the HIGH level and LESS_SENSITIVE the LOW level. The when has no else
     * branch, so a new NotificationSensitivity constant stops compilation until it gets a mapping
     * here.
     */
    fun mapZensaBexSensitivity(zensaBexSensitivityLevel: NotificationSensitivity): DTOs.ZensaBexSensitivityLevel =
        when (zensaBexSensitivityLevel) {
            NotificationSensitivity.MORE_SENSITIVE -> DTOs.ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_HIGH
            NotificationSensitivity.LESS_SENSITIVE -> DTOs.ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_LOW
        }

    /**
     * Splits the duration into whole seconds and the nanosecond remainder, for example 1.5 seconds
     * becomes seconds 1 and nanos 500000000.
     */
    fun mapDuration(duration: java.time.Duration): Duration =
        Duration.newBuilder()
            .setSeconds(duration.seconds)
            .setNanos(duration.nano)
            .build()

    fun mapIdentifiedSeatInfo(identifiedSeatInfo: IdentifiedSeatInfo): DTOs.IdentifiedSeatInfoDTO =
        DTOs.IdentifiedSeatInfoDTO.newBuilder()
            .setIdentifiers(mapSeatIdentifiers(identifiedSeatInfo.identifier))
            .setSeatInfo(mapSeatBasicInfo(identifiedSeatInfo.seatInfo))
            .build()

    fun mapSeatIdentifiers(seatIdentifier: SeatIdentifier): DTOs.SeatIdentifiersDTO =
        DTOs.SeatIdentifiersDTO.newBuilder()
            .setIdentifier(seatIdentifier.macAddress)
            .setSerialNumber(seatIdentifier.serialNumber)
            .build()

    fun mapImageResource(imageResource: ImageResource): DTOs.ImageResourceDTO =
        DTOs.ImageResourceDTO.newBuilder().apply {
            // Generated protobuf Java setters throw NullPointerException on null, so each nullable
            // size URL is set only when present and missing sizes stay unset.
            imageResource.url152?.let {
                setUrl152(it)
            }
            imageResource.url304?.let {
                setUrl304(it)
            }
            imageResource.url350?.let {
                setUrl350(it)
            }
            imageResource.url456?.let {
                setUrl456(it)
            }
            imageResource.url700?.let {
                setUrl700(it)
            }
        }.build()

    fun mapLocationCoordinate(location: GeoPoint): DTOs.LocationCoordinateDTO =
        DTOs.LocationCoordinateDTO.newBuilder()
            .setLatitude(location.latitude)
            .setLongitude(location.longitude)
            .build()

    /**
     * The timestamp is always written. The logged-user field is set only when the snapshot carries
     * a user, so a null user leaves that field unset.
     */
    fun mapLoggedUserSnapshot(snapshot: SeatSnapshot.LoggedUserSnapshot): DTOs.LoggedUserSnapshotDTO =
        DTOs.LoggedUserSnapshotDTO.newBuilder()
            .setTimestamp(mapTimestamp(snapshot.timestamp))
            .apply {
                val loggedUser = snapshot.loggedUser
                if (loggedUser != null) {
                    setLoggedUser(
                        DTOs.LoggedUserDTO.newBuilder()
                            .build()
                    )
                }
            }
            .build()

    /**
     * Name and slug are copied directly, while the image and vendor go through their own mappers.
     */
    fun mapProductInfo(productInfo: ProductInfo): DTOs.ProductInfoDTO =
        DTOs.ProductInfoDTO.newBuilder()
            .setName(productInfo.name)
            .setSlug(productInfo.slug)
            .setMainImage(mapImageResource(productInfo.mainImage))
            .setVendor(mapProductVendor(productInfo.vendor))
            .build()

    fun mapProductVendor(productVendor: ProductVendor): DTOs.ProductVendorDTO =
        DTOs.ProductVendorDTO.newBuilder().apply {
            // The slug is nullable and set only when present, but the logo is always mapped.
            productVendor.slug?.let { setSlug(it) }
        }
            .setLogo(mapImageResource(productVendor.logo))
            .build()

    /**
     * Each registered device is mapped in list order, and an empty list still yields a DTO with
     * its timestamp and no seat entries.
     */
    fun mapRegisteredSeatsSnapshot(snapshot: SeatSnapshot.RegisteredSeatsSnapshot): DTOs.RegisteredSeatsSnapshotDTO =
        DTOs.RegisteredSeatsSnapshotDTO.newBuilder()
            .setTimestamp(mapTimestamp(snapshot.timestamp))
            .addAllRegisteredSeats(snapshot.registeredDevices.map { device ->
                mapIdentifiedSeatInfo(device)
            })
            .build()

    fun mapSs2ClipIdentifier(identifier: ClipIdentifier): DTOs.Ss2ClipIdentifierDTO =
        DTOs.Ss2ClipIdentifierDTO.newBuilder()
            .setMacAddress(identifier.macAddress)
            .build()

    fun mapSs2ClipInfo(info: SS2ClipInfo): DTOs.Ss2ClipInfoDTO =
        DTOs.Ss2ClipInfoDTO.newBuilder()
            .setName(info.name)
            .setProductInfo(mapProductInfo(info.productInfo))
            .apply {
                // The image URI is stored as its string form only when the clip has an image;
                // otherwise the field stays unset.
                if (info.image != null)
                    setImageUri((info.image ?: Uri.EMPTY).toString())
            }.build()

    /**
     * Identifier, temperature and device type are converted by their own mappers, and the three
     * flags are copied as they are.
     */
    fun mapSs2DongleConnectedClipState(connectedClipState: SS2ConnectedClipState): DTOs.Ss2DongleConnectedClipStateDTO =
        DTOs.Ss2DongleConnectedClipStateDTO.newBuilder()
            .setIdentifier(mapSs2ClipIdentifier(connectedClipState.identifier))
            .setIsActive(connectedClipState.isActive)
            .setIsBatteryLow(connectedClipState.isBatteryLow)
            .setIsBuckled(connectedClipState.isBuckled)
            .setTemperature(mapTemperature(connectedClipState.temperature))
            .setDeviceType(mapSeatDeviceType(connectedClipState.deviceType)
            ).build()

    fun mapSs2DongleIdentifier(identifier: DongleIdentifier): DTOs.Ss2DongleIdentifierDTO =
        DTOs.Ss2DongleIdentifierDTO.newBuilder()
            .setIdentifier(identifier.macAddress)
            .build()

    fun mapSs2DongleInfo(info: SS2DongleInfo): DTOs.Ss2DongleInfoDTO =
        DTOs.Ss2DongleInfoDTO.newBuilder().apply {
            // Both null and blank descriptions are skipped, so a whitespace-only value such as "
            // " is never sent.
            if (!info.carDescription.isNullOrBlank()) {
                setCarDescription(info.carDescription)
            }
        }.build()

    fun mapSs2DongleSummary(dongleSummary: SS2DongleSummary): DTOs.SS2DongleSummaryDTO =
        DTOs.SS2DongleSummaryDTO.newBuilder()
            .addAllConnectedClips(dongleSummary.connectedClips.map {
                mapSs2DongleConnectedClipState(it)
            }).apply {
                // Vehicle state is optional and is set only when the summary has one.
                dongleSummary.vehicleState?.let {
                    setVehicleState(mapSs2DongleVehicleState(it))
                }
            }.build()

    fun mapSs2DongleVehicleState(vehicleState: SS2DongleVehicleState): DTOs.Ss2DongleVehicleStateDTO =
        DTOs.Ss2DongleVehicleStateDTO.newBuilder()
            .setIsOn(vehicleState.isOn)
            .setIsDriving(vehicleState.isDriving)
            .setIsAlarming(vehicleState.isAlarming)
            .build()

    /**
     * Each engine type maps one-to-one to a vehicle type with the same suffix. Since there is no
     * else branch, a new EngineType constant must be added here before the code compiles.
     */
    fun mapSs2DongleVehicleType(vehicleType: EngineType): DTOs.SS2DongleVehicleType =
        when (vehicleType) {
            EngineType.NO_OBD_2 -> DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_NO_OBD_2
            EngineType.ICE -> DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_ICE
            EngineType.HYBRID -> DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_HYBRID
            EngineType.SIMULATOR -> DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_SIMULATOR
            EngineType.ICE_MAZDA -> DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_ICE_MAZDA
        }

    fun mapSeatDeviceType(seatDeviceType: CalraZoType): DTOs.SeatDeviceType =
        when (seatDeviceType) {
            // The debug chest clip has no DTO value of its own and is reported as unspecified.
            // Every other device type maps to its matching constant.
            CalraZoType.CHEST_CLIP_DEBUG -> DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_UNSPECIFIED
            CalraZoType.SS3_CHEST_CLIP -> DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_3_CHEST_CLIP
            CalraZoType.SS2_CHEST_CLIP_2_0 -> DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_0
            CalraZoType.SS2_CHEST_CLIP_2_1 -> DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_1
            CalraZoType.SS2_CHEST_CLIP_2_5 -> DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_5
        }

    fun mapSeatBasicInfo(seatInfo: SeatInfo): DTOs.SeatBasicInfoDTO =
        DTOs.SeatBasicInfoDTO.newBuilder()
            .setSeatDeviceType(mapSeatDeviceType(seatInfo.seatDeviceType))
            .setName(seatInfo.seatName)
            .apply {
                // As in mapSs2DongleInfo, a null or blank car description leaves the field unset.
                if (!seatInfo.carDescription.isNullOrBlank()) {
                    setCarDescription(seatInfo.carDescription)
                }
            }
            .setProductInfo(mapProductInfo(seatInfo.productInfo))
            .apply {
                // The seat image is written as a URI string only when one exists.
                if (seatInfo.image != null) {
                    setImageUri((seatInfo.image ?: Uri.EMPTY).toString())
                }
            }
            .build()

    /**
     * All five environment values are copied as they are, without any formatting.
     */
    fun mapSystemEnvironment(systemEnvironment: SystemEnvironment): DTOs.SystemEnvironmentDTO =
        DTOs.SystemEnvironmentDTO.newBuilder()
            .setApplicationVersionCode(systemEnvironment.applicationVersionCode)
            .setApplicationVersionName(systemEnvironment.applicationVersionName)
            .setDeviceManufacturer(systemEnvironment.deviceManufacturer)
            .setDeviceModel(systemEnvironment.deviceModel)
            .setOsVersion(systemEnvironment.osVersion)
            .build()

    /**
     * The nanosecond part of an Instant is never negative, so an instant half a second before the
     * epoch becomes seconds -1 and nanos 500000000. An instant 1.25 seconds after the epoch
     * becomes seconds 1 and nanos 250000000.
     */
    fun mapTimestamp(timestamp: Instant): Timestamp =
        Timestamp.newBuilder()
            .setSeconds(timestamp.epochSecond)
            .setNanos(timestamp.nano)
            .build()

    /**
     * Uses the canonical 36-character hyphenated form, forced to lowercase, so the same UUID
     * always produces the same string.
     */
    fun mapUuid(uuid: UUID): DTOs.UuidDTO =
        DTOs.UuidDTO.newBuilder()
            .setValue(uuid.toString().lowercase())
            .build()

    /**
     * The sensitivity enum is converted through mapZensaBexSensitivity, and the
     * spoken-notification flag is copied as it is.
     */
    fun mapUserConfiguration(userConfiguration: UserConfiguration): DTOs.UserConfigurationDTO =
        DTOs.UserConfigurationDTO.newBuilder()
            .setAreSpokenNotificationsOn(userConfiguration.areSpokenNotificationsOn)
            .setZensaBexSensitivityLevel(mapZensaBexSensitivity(userConfiguration.zensaBexSensitivityLevel))
            .build()

    /**
     * The percentage is copied as it is, with no clamping or range check in this mapper.
     */
    fun mapBattery(battery: Battery): DTOs.BatteryDTO =
        DTOs.BatteryDTO.newBuilder()
            .setPercentage(battery.percentage)
            .build()

    /**
     * The value is passed through as Celsius without any unit conversion.
     */
    fun mapTemperature(temperature: Temperature): DTOs.TemperatureDTO =
        DTOs.TemperatureDTO.newBuilder()
            .setCelsius(temperature.celsius)
            .build()
}

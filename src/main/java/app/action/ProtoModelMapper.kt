/*
 * Each extension delegates to one ProtoMapper conversion, turning a protobuf or DTOs message into
 * an app or java.time type. The conversion rules themselves live in ProtoMapper, so changing a
 * mapping means changing it there.
 */
package app.action

import com.google.protobuf.Duration
import com.google.protobuf.Timestamp
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs

/**
 * Extension-style access to [ProtoMapper], so command mappers can write `dto.toX()`.
 */
object ProtoModelMapper {

    fun Timestamp.toInstant(): java.time.Instant = ProtoMapper.toInstant(this)

    fun DTOs.UuidDTO.toUuid(): java.util.UUID = ProtoMapper.toUuid(this)

    fun Duration.toDuration(): java.time.Duration = ProtoMapper.toDuration(this)

    fun DTOs.ZensaBexSensitivityLevel.toNotificationSensitivity(): NotificationSensitivity =
        ProtoMapper.toNotificationSensitivity(this)

    /**
     * The names differ from their results: toSeatIdentifiers yields a SeatIdentifier and
     * toSeatBasicInfo yields a SeatInfo.
     */
    fun DTOs.SeatIdentifiersDTO.toSeatIdentifiers(): SeatIdentifier = ProtoMapper.toSeatIdentifiers(this)

    fun DTOs.SeatBasicInfoDTO.toSeatBasicInfo(): SeatInfo = ProtoMapper.toSeatInfo(this)

    fun DTOs.Ss2ClipIdentifierDTO.toClipIdentifier(): ClipIdentifier = ProtoMapper.toClipIdentifier(this)

    fun DTOs.Ss2ClipInfoDTO.toClipInfo(): SS2ClipInfo = ProtoMapper.toClipInfo(this)
}

/*
 * Keeps a local registry of seats, SS2 dongles and SS2 clips, built from device events, so that
 * alarm states can be turned into display names and type names. applyEvent is the only public
 * writer: it routes each event to private add, remove or update helpers that change two maps,
 * devices and clips. The three getters only read those maps, so names resolve against whatever
 * events were applied before the call. Idle and Disabled states always resolve to empty lists.
 */
package app.alarm2

import app.action.ClipIdentifier
import app.action.DeviceEvent
import app.action.DongleIdentifier
import app.action.SS2DongleInfo
import app.action.SS2IdentifiedClipInfo
import app.action.SS2IdentifiedDongleInfo
import app.action.IdentifiedSeatInfo
import app.action.SS2ClipInfo
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.device.DeviceType2

/**
 * Tracks devices and clips from device events and resolves names and types for an [AlarmState].
 */
class AlarmStateResolver {
  
  /**
   * Keyed by wrapped seat or dongle identifiers. A linked map keeps first-insertion order, and
   * overwriting an existing key keeps its place.
   */
  private val devices : MutableMap<ConnectableDeviceIdentifier, ConnectableDeviceInfo> = linkedMapOf()
  /**
   * Holds both seat clips and SS2 clips; the ClipDeviceIdentifier subtype in the key tells them
   * apart.
   */
  private val clips : MutableMap<ClipDeviceIdentifier, ClipDeviceInfo> = linkedMapOf()
  
  /**
   * A seat is stored twice from the same SeatInfo, once as a device and once as a clip, so
   * removeDevice must drop both entries.
   */
  private fun addDevice(identifier: SeatIdentifier, info: SeatInfo) {
    devices[ConnectableDeviceIdentifier(identifier)] = ConnectableDeviceInfo(info)
    clips[ClipDeviceIdentifier.SeatClipDeviceIdentifier(identifier)] = ClipDeviceInfo(info)
  }
  
  /**
   * The clips parameter shadows the field, so the field is written through a qualified this.
   * Entries are added or overwritten; entries missing from the snapshot stay in the maps.
   */
  private fun addSnapshot(seats: List<IdentifiedSeatInfo>, dongles: List<SS2IdentifiedDongleInfo>, clips: List<SS2IdentifiedClipInfo>) {
    seats.forEach {
      devices[ConnectableDeviceIdentifier(it.identifier)] = ConnectableDeviceInfo(it.seatInfo)
      this.clips[ClipDeviceIdentifier.SeatClipDeviceIdentifier(it.identifier)] = ClipDeviceInfo(it.seatInfo)
    }
    // Dongles get only a device entry; their clips arrive as separate SS2 clip entries.
    dongles.forEach {
      devices[ConnectableDeviceIdentifier(it.identifier)] = ConnectableDeviceInfo(it.info)
    }
    clips.forEach {
      this@AlarmStateResolver.clips[ClipDeviceIdentifier.Ss2ClipDeviceIdentifier(it.identifier)] = ClipDeviceInfo(it.info)
    }
  }
  
  private fun removeDevice(identifier: SeatIdentifier) {
    devices.remove(ConnectableDeviceIdentifier(identifier))
    clips.remove(ClipDeviceIdentifier.SeatClipDeviceIdentifier(identifier))
  }
  
  /**
   * Does the same writes as addDevice, so an update for a seat not yet known simply adds it.
   */
  private fun updateDevice(identifier: SeatIdentifier, info: SeatInfo) {
    devices[ConnectableDeviceIdentifier(identifier)] = ConnectableDeviceInfo(info)
    clips[ClipDeviceIdentifier.SeatClipDeviceIdentifier(identifier)] = ClipDeviceInfo(info)
  }
 
  /**
   * Applies a device event to the device and clip maps; other events are ignored.
   */
  fun applyEvent(event: DeviceEvent) {
    when (event) {
      is DeviceEvent.InitializationEvent -> addSnapshot(event.registeredSeats, event.registeredSS2Dongles, event.registeredSS2Clips)
      
      is DeviceEvent.SS2DongleAddedEvent -> addDeviceEntry(event.identifier, event.info)
      is DeviceEvent.SS2DongleRemovedEvent -> removeDeviceEntry(event.identifier)
      is DeviceEvent.SS2DongleInfoUpdatedEvent -> updateDeviceEntry(event.identifier, event.info)
      
      is DeviceEvent.SS2ClipAddedEvent -> addClip(event.identifier, event.clipInfo)
      is DeviceEvent.SS2ClipRemovedEvent -> removeClip(event.identifier)
      is DeviceEvent.SS2ClipInfoUpdatedEvent -> updateClip(event.identifier, event.clipInfo)
      
      is DeviceEvent.SeatAddedEvent -> addDevice(event.identifier, event.seatInfo)
      is DeviceEvent.SeatRemovedEvent -> removeDevice(event.identifier)
      is DeviceEvent.SeatBasicInfoChangedEvent -> updateDevice(event.identifier, event.seatInfo)
      else -> Unit
    }
  }
  
  private fun addClip(clipIdentifier: ClipIdentifier, clipInfo: SS2ClipInfo) {
    clips[ClipDeviceIdentifier.Ss2ClipDeviceIdentifier(clipIdentifier)] = ClipDeviceInfo(clipInfo)
  }
  
  private fun addDeviceEntry(identifier: DongleIdentifier, info: SS2DongleInfo) {
    devices[ConnectableDeviceIdentifier(identifier)] = ConnectableDeviceInfo(info)
  }
  
  /**
   * Drops alarm device ids with no entry and entries whose carDescription is null. distinct keeps
   * the first occurrence, so two alarms on one dongle described as "Blue van" yield a single "Blue
   * van".
   */
  fun getDeviceNames(alarmState: AlarmState): List<String> = when (alarmState) {
    AlarmState.Idle -> emptyList()
    is AlarmState.Disabled -> emptyList()
    is AlarmState.Active -> alarmState.alarms.mapNotNull { devices[it.deviceId]?.carDescription }.distinct()
  }

  fun getClipNames(alarmState: AlarmState): List<String> = when (alarmState) {
    AlarmState.Idle -> emptyList()
    is AlarmState.Disabled -> emptyList()
    is AlarmState.Active -> {
      // Flattens clip ids in alarm order, then in each alarm's clip order.
      val l = mutableListOf<ClipDeviceIdentifier>()
      alarmState.alarms.forEach { l.addAll(it.clipIds) }
      // Skips any clip an alarm names that was never added or was already removed; duplicates
      // across alarms are kept.
      l.mapNotNull { clips[it]?.childName }
    }
  }
  
  fun getDeviceTypes(alarmState: AlarmState): List<String> = when (alarmState) {
    AlarmState.Idle -> emptyList()
    is AlarmState.Disabled -> emptyList()
    is AlarmState.Active -> {
      val l = mutableListOf<ClipDeviceIdentifier>()
      alarmState.alarms.forEach { l.addAll(it.clipIds) }
      // Uses map, not mapNotNull, so every clip id gets a type even when the clips map has no
      // entry for it. This list can therefore be longer than getClipNames' result: one SS2 clip
      // plus one seat clip gives the SS2 name, then the SS3 name.
      l.map{
        when (it) {
          is ClipDeviceIdentifier.Ss2ClipDeviceIdentifier -> DeviceType2.SS2_DEVICE_TYPE.deviceTypeName
          else -> DeviceType2.SS3_DEVICE_TYPE.deviceTypeName
        }
      }
    }
  }
  
  /**
   * Removes only SS2 clip keys; seat clips leave through removeDevice.
   */
  private fun removeClip(clipIdentifier: ClipIdentifier) {
    clips.remove(ClipDeviceIdentifier.Ss2ClipDeviceIdentifier(clipIdentifier))
  }
  
  private fun removeDeviceEntry(identifier: DongleIdentifier) {
    devices.remove(ConnectableDeviceIdentifier(identifier))
  }
  
  private fun updateClip(clipIdentifier: ClipIdentifier, clipInfo: SS2ClipInfo) {
    clips[ClipDeviceIdentifier.Ss2ClipDeviceIdentifier(clipIdentifier)] = ClipDeviceInfo(clipInfo)
  }
  
  private fun updateDeviceEntry(identifier: DongleIdentifier, info: SS2DongleInfo) {
    devices[ConnectableDeviceIdentifier(identifier)] = ConnectableDeviceInfo(info)
  }
}

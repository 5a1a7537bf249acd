package app.action

/**
 * Identifies the basic attributes of a clip by its [ClipIdentifier]
 * @param identifier the clip identifier.
 * @param info the clip information.
 */
data class SS2IdentifiedClipInfo(
  val identifier: ClipIdentifier,
  val info: SS2ClipInfo,
)

package http2

/**
 * Numbers are the HTTP/2 wire error codes, so they must not be renumbered.
 */
enum class Http2ErrorCode(val code: Int) {

  NO_ERROR(0),
  PROTOCOL_ERROR(1),
  INTERNAL_ERROR(2),
  FLOW_CONTROL_ERROR(3),
  SETTINGS_TIMEOUT(4),
  STREAM_CLOSED(5),
  FRAME_SIZE_ERROR(6),
  REFUSED_STREAM(7),
  CANCEL(8),
  COMPRESSION_ERROR(9),
  CONNECT_ERROR(10),
  ENHANCE_YOUR_CALM(11),
  INADEQUATE_SECURITY(12),
  HTTP_1_1_REQUIRED(13);

  companion object {
    /** Returns the [Http2ErrorCode] matching [code], or null if there is no matching code.  */
    fun fromCode(code: Int): Http2ErrorCode? {
      Http2ErrorCode.values().forEach { errorCode ->
        if (errorCode.code == code) return errorCode
      }
      return null
    }
  }
}

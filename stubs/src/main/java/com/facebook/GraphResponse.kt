// Part of the Facebook SDK stand-in (see FacebookSdk.kt): a Graph API answer as it came.
package com.facebook

class GraphResponse(val rawResponse: String?)

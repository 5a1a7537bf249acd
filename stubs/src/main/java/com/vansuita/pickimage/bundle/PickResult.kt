// A stand-in for the PickImage library's PickResult (com.vansuita.pickimage), which the registry
// does not serve: the picked image's Uri.
package com.vansuita.pickimage.bundle

import android.net.Uri

/**
 * Only the Uri here; the real PickResult also carries a bitmap, a path and an error.
 */
class PickResult(val uri: Uri)

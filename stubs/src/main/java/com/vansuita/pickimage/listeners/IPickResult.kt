// A stand-in for the PickImage library's IPickResult (com.vansuita.pickimage), which the registry
// does not serve: the callback that receives the picked image.
package com.vansuita.pickimage.listeners

import com.vansuita.pickimage.bundle.PickResult

fun interface IPickResult {
    fun onPickResult(result: PickResult)
}

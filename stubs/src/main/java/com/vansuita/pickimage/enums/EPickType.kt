// A stand-in for the PickImage library's EPickType (com.vansuita.pickimage), which the registry
// does not serve: the sources the image picker offers.
package com.vansuita.pickimage.enums

enum class EPickType { CAMERA, GALLERY }

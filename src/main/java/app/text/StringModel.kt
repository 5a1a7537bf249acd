/*
 * Wraps a string as an ImageResource, using it as the URL for every size.
 */
package app.text

import image.model.ImageResource

fun String.fromText() = ImageResource(
    url152 = this,
    url304 = this,
    url350 = this,
    url456 = this,
    url700 = this
)

/*
 * Picks the non-blank URL whose list position is nearest the preferred width's index and throws
 * when every URL is blank. Ties go to the smaller image: with url350 blank, URL350 picks url304
 * over url456.
 */
package app.extensions

import image.model.ImageResource
import kotlin.math.abs

fun ImageResource.selectImageUrl(preferred: ImageWidth): String {
    return listOf(url152, url304, url350, url456, url700)
        .mapIndexed { index, s -> (abs(preferred.width - index)) to s }
        .filter { !it.second.isNullOrBlank() }
        .minByOrNull { it.first }?.second
        ?: throw IllegalStateException("List must contain at least one image")
}

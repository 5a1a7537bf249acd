/*
 * Lists the steps of a pairing screen, each carrying string resources for its title and subtitle
 * and an optional drawable for its visual.
 */
package app.ixrezo

import com.ralnetra.sensorsafe.R

/**
 * imageResId is null only for SCANNING, so any code showing the image must handle a missing
 * drawable.
 */
enum class IxreZoStep(
    val titleResId: Int,
    val subtitleResId: Int,
    val imageResId: Int?,
) {
    SCANNING(
        titleResId = R.string.seat_pairing_scanning_description_title,
        subtitleResId = R.string.seat_pairing_scanning_description_subtitle,
        imageResId = null,
    ),
    CLIP_FOUND(
        titleResId = R.string.seat_pairing_clip_found_description_title,
        subtitleResId = R.string.seat_pairing_clip_found_description_subtitle,
        imageResId = R.drawable.visual_clip_found,
    ),
    CLIP_NOT_FOUND(
        titleResId = R.string.seat_pairing_clip_not_found_description_title,
        subtitleResId = R.string.seat_pairing_clip_not_found_description_subtitle,
        imageResId = R.drawable.visual_clip_not_found,
    ),
    MULTIPLE_CLIPS_FOUND(
        titleResId = R.string.seat_pairing_multiple_clips_found_description_title,
        subtitleResId = R.string.seat_pairing_multiple_clips_found_description_subtitle,
        imageResId = R.drawable.visual_multiple_clips_found,
    ),
}

/*
 * Small string and duration formatters, plus HTML parsing into Spanned.
 */
package app.extensions

import android.text.Html
import android.text.Spanned
import java.util.Locale

fun String?.firstCharacter(): String = if (this != null && this.isNotEmpty()) {
    this.substring(0, 1)
} else {
    ""
}

/**
 * Takes seconds and shows hours only when they are non-zero: 3725 gives 1:02:05 and 125 gives
 * 02:05.
 */
fun Long.formatDuration(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return String.format(
        "${if (hours == 0L) "" else "$hours:"}%02d:%02d",
        minutes,
        seconds
    )
}

/**
 * Minutes are not folded into hours, so 3725 gives 62:05.
 */
fun Long.formatMinutesSeconds(): String {
    val minutes = this / 60
    val seconds = this % 60
    return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
}

/**
 * Lowercases everything, then capitalizes each space-separated word, so hELLO wORLD becomes Hello
 * World.
 */
fun String.toTitleCase(): String {
    return this.lowercase(Locale.ROOT)
        .split(" ")
        .joinToString(" ") { word ->
            if (word.isNotEmpty()) {
                buildString {
                    append(if (word[0].isLowerCase()) word[0].titlecase(Locale.getDefault()) else word[0])
                    append(word.substring(1))
                }
            } else {
                word
            }
        }
}

fun String.fromHtml2(): Spanned {
    @Suppress("DEPRECATION")
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

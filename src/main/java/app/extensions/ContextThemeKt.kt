/*
 * Reads values from the current theme by resolving an attribute into a TypedValue.
 * applyTextAppearance applies the resolved text appearance style to a throwaway TextView and
 * copies its color, size and typeface onto the Paint.
 */
package app.extensions

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.widget.TextView

fun Context.applyTextAppearance(paint: Paint, attr: Int) {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)

    TextView(this).apply {
        setTextAppearance(typedValue.data)
        paint.color = currentTextColor
        paint.textSize = textSize
        paint.typeface = typeface
    }
}

fun Context.getThemeBoolean(attr: Int): Boolean? {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // Returns null when the attribute is not a boolean, and only a data value of exactly 1 counts
    // as true.
    return if (typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
        val value = typedValue.data
        value == 1
    } else {
        null
    }
}

fun Context.getThemeInt(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // Returns the raw data without checking its type.
    return typedValue.data
}

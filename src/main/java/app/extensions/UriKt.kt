package app.extensions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/**
 * Turns a raw resource id into an android.resource Uri of the app's package, e.g. a notification
 * sound.
 */
fun Int.toRawUri(context: Context): Uri =
    Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + this)

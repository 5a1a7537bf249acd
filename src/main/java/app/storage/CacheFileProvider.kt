/*
 * Returns a file named name plus format inside a folder called name under the app's external cache
 * directory, and creates that folder if it is missing.
 */
package app.storage

import android.content.Context
import java.io.File
import javax.inject.Inject

class CacheFileProvider @Inject constructor(private val context: Context) {

    fun getCacheFile(name: String, format: String): File {
        val photoFolderPath: String = context.externalCacheDir.toString() + "/${name}"
        val photoFolder = File(photoFolderPath)
        // The format is appended as given, so "avatar" and ".jpg" yield avatar/avatar.jpg.
        val file = File(photoFolder, "$name$format")
        if (!photoFolder.exists()) {
            photoFolder.mkdirs()
        }
        return file
    }

}

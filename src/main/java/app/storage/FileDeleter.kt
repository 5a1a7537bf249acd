/*
 * Deletes the given file when it is non-null and exists; otherwise it does nothing.
 */
package app.storage

import java.io.File
import javax.inject.Inject

class FileDeleter @Inject constructor() {

    fun deleteFile(file: File?) {
        if (file != null && file.exists()) {
            file.delete()
        }
    }
}

package app.io

import java.io.File

object FileUtils {
    /** Deletes the file, or the folder with all it holds. */
    @JvmStatic
    fun delete(file: File): Boolean = file.deleteRecursively()
}

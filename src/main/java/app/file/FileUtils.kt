package app.file

import java.io.File

/** The file copies and deletes of the download code, on kotlin.io. */
object FileUtils {
    /** copyTo with its default arguments (the 6 marks them): an existing target is an error. */
    fun copyFile(source: File, target: File, defaults: Int): File = source.copyTo(target)

    /** copyTo that replaces an existing target. */
    fun copyFile(source: File, target: File, overwrite: Boolean): File = source.copyTo(target, overwrite)

    fun deleteFile(file: File): Boolean = file.deleteRecursively()

    fun deleteDirectory(directory: File): Boolean = directory.deleteRecursively()
}

// Stands in for DataStore's internal registry of open files (androidx.datastore, not served here).
package storage

object FileStore {
    val activeFilesLock = Any()
    val activeFiles = mutableSetOf<String>()
}

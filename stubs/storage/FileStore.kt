// Stands in for DataStore's internal registry of open files (SingleProcessDataStore's, internal to datastore-core).
package storage

object FileStore {
    val activeFilesLock = Any()
    val activeFiles = mutableSetOf<String>()
}

// Stands in for DataStore's file producer lambda (a lambda inside datastore-core, not reachable by name).
package producer

import java.io.File

class FileProducer(private val file: File) : () -> Any? {
    override fun invoke(): Any? = file
}

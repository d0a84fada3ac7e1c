// Stands in for DataStore's file producer lambda (androidx.datastore, not served here).
package producer

import java.io.File

class FileProducer(private val file: File) : () -> Any? {
    override fun invoke(): Any? = file
}

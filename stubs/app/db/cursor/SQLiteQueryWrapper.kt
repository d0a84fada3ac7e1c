// Stands in for androidx.sqlite's internal FrameworkSQLiteProgram: binds a query's arguments on the
// framework program it wraps.
package app.db.cursor

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

class SQLiteQueryWrapper(private val delegate: SQLiteProgram) : SupportSQLiteProgram {
    override fun bindNull(index: Int) = delegate.bindNull(index)
    override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)
    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)
    override fun bindString(index: Int, value: String) = delegate.bindString(index, value)
    override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)
    override fun clearBindings() = delegate.clearBindings()
    override fun close() = delegate.close()
}

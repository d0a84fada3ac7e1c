/*
 * Creates each cursor the database requests. It first wraps the query and binds the wrapper to the
 * tracker's query object, then returns a plain SQLiteCursor over the unwrapped query.
 */
package app.db.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

internal class TrackingCursorFactory(private val tracker: QueryTracker) :
  SQLiteDatabase.CursorFactory {

  override fun newCursor(
    database: SQLiteDatabase?,
    driver: SQLiteCursorDriver?,
    editTable: String?,
    query: SQLiteQuery?,
  ): Cursor {
    // The not-null assertion throws if the framework passes a null query, before any binding
    // happens.
    val queryWrapper = SQLiteQueryWrapper(query!!)
    tracker.query.bindTo(queryWrapper)
    return SQLiteCursor(driver, editTable, query)
  }
}

// Stands in for the query holder that androidx.sqlite's framework cursor factory captures
// (FrameworkSQLiteDatabase internals).
package app.db.cursor

import androidx.sqlite.db.SupportSQLiteQuery

class QueryTracker(val query: SupportSQLiteQuery)

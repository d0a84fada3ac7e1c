package sqlite

/** A database connection (androidx.sqlite). */
typealias DbConnection = androidx.sqlite.SQLiteConnection

/** Room's open-helper callback (androidx.sqlite). */
typealias OpenHelperCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback

package sqlite

/** A database connection (androidx.sqlite). */
typealias DbConnection = androidx.sqlite.SQLiteConnection

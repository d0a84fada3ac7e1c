package sqlite

/** The merged classes' names for androidx.sqlite's driver and connection. */
typealias DatabaseDriver = androidx.sqlite.SQLiteDriver
typealias DatabaseConnection = androidx.sqlite.SQLiteConnection

package sqlitedriver

/** The merged classes' name for Room's connection over a SupportSQLiteDatabase. */
typealias OpenHelperConnection = androidx.room.driver.SupportSQLiteConnection

package sqlitedb

/** The merged classes' name for androidx.sqlite's SupportSQLiteOpenHelper. */
typealias DatabaseOpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper

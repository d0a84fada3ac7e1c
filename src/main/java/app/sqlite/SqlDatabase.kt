// sqlite's SupportSQLiteDatabase under the name the merged classes use.
package app.sqlite

typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase

/*
 * Holds the settings needed to open a database: context, optional name, open-helper callback, and
 * two behavior flags.
 */
package app.db.config

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val enableMultiInstance: Boolean,
    val allowDataLoss: Boolean
)

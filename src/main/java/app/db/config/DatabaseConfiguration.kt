package app.db.config

import android.content.Context
import sqlite.OpenHelperCallback

/**
 * name is nullable, and every setting is fixed once constructed.
 */
internal class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val callback: OpenHelperCallback,
    val enableMultiInstance: Boolean,
    val allowDataLoss: Boolean
)

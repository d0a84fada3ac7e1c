/*
 * Runs one whole-table statement on the connection that performBlocking hands in, and returns the
 * rows or Unit. Each branch prepares its SQL, steps it and closes the statement in finally, so the
 * statement is released even when reading a row throws.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.dataclass.adapter.FinishedAModel
import app.model.DownloadItem

/**
 * The DAOs' whole-table statements, chosen by kind: 4 lists download_table, 5 empties it, 6 lists
 * finished_table, and any other kind empties finished_table. Lists come newest first, as the pages
 * show them. connection must be a SQLiteConnection.
 */
class TableQuery(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * The connection is typed Any? because this is a plain Function1; each branch casts it, so any
     * other type throws ClassCastException.
     */
    override fun invoke(connection: Any?): Any? {
        when (kind) {
            4 -> {
                val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare(
                    "SELECT id, name, caption, coverPath, shareLink, contentType, progressValue, downloadStatus FROM download_table ORDER BY id DESC"
                )
                try {
                    val _result: MutableList<DownloadItem> = mutableListOf()
                    // step() returns true while a row is available, so an empty table skips the
                    // loop and gives an empty list.
                    while (_stmt.step()) {
                        // Only coverPath is null-checked; the other columns are read directly,
                        // from index 0 (id) through 7 (downloadStatus).
                        val _tmpCoverPath: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                        // Arguments follow the SELECT column order. The three integer columns are
                        // narrowed with toShort, which keeps only their low 16 bits, so a stored 2
                        // stays 2.
                        _result.add(
                            DownloadItem(
                                _stmt.getLong(0),
                                _stmt.getText(1),
                                _stmt.getText(2),
                                _tmpCoverPath,
                                _stmt.getText(4),
                                _stmt.getLong(5).toShort(),
                                _stmt.getLong(6).toShort(),
                                _stmt.getLong(7).toShort()
                            )
                        )
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            5 -> {
                val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare("DELETE FROM download_table")
                try {
                    // One step runs the DELETE, which yields no rows.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Unit is returned because invoke must give a value; deleteAll ignores it.
                return Unit
            }
            6 -> {
                val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare(
                    "SELECT id, name, caption, shareLink, contentType, coverPath FROM finished_table ORDER BY id DESC"
                )
                try {
                    val _result: MutableList<FinishedAModel> = mutableListOf()
                    while (_stmt.step()) {
                        val _item = FinishedAModel()
                        // Every column is null-checked here because every FinishedAModel field is
                        // nullable. coverPath comes last, at index 5, unlike in the download list.
                        _item.id = if (_stmt.isNull(0)) null else _stmt.getLong(0)
                        _item.name = if (_stmt.isNull(1)) null else _stmt.getText(1)
                        _item.caption = if (_stmt.isNull(2)) null else _stmt.getText(2)
                        _item.shareLink = if (_stmt.isNull(3)) null else _stmt.getText(3)
                        _item.contentType = if (_stmt.isNull(4)) null else _stmt.getLong(4).toShort()
                        _item.coverPath = if (_stmt.isNull(5)) null else _stmt.getText(5)
                        // selected is left false, so a freshly loaded list has nothing marked.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare("DELETE FROM finished_table")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
        }
    }
}

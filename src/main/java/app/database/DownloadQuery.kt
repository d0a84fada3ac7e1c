/*
 * Runs one fixed action for a single id, chosen by kind: it deletes, fully reads or partly reads
 * rows of download_table and finished_table, or writes the id into preferences. Each database
 * branch prepares its statement, binds id to the only placeholder, steps once, and closes the
 * statement in finally, so an exception still releases it. Reads map the columns into
 * DownloadDBModel, HandleDownloadModel, ShowModel or FinishedAModel. When no row matches, kind 1
 * returns null, while kinds 2, 4 and 5 throw. Deletes return Unit, and the preference write
 * returns null.
 */
package app.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.dataclass.ShowModel
import app.dataclass.adapter.FinishedAModel
import app.download.model.DownloadDBModel
import app.download.HandleDownloadModel
import androidx.datastore.preferences.core.MutablePreferences
import app.settings.PreferenceKeys

// Database and preference actions for a single id, chosen by kind.
class DownloadQuery(@JvmField val id: Long, @JvmField val kind: Int) :
    Function1<Any?, Any?> {
    /**
     * Kinds 0 to 5 expect p to be a SQLiteConnection. Any other kind expects a MutablePreferences. A
     * mismatched p throws ClassCastException.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Deleting an id that has no row is not an error: step changes nothing and the
                // branch still returns Unit.
                val _stmt: SQLiteStatement = (p as SQLiteConnection).prepare("DELETE FROM download_table WHERE ID = ?")
                var _argIndex = 1
                try {
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            1 -> {
                // SELECT * leaves the column order to the table, so positions are looked up by
                // name below rather than assumed.
                val _stmt: SQLiteStatement = (p as SQLiteConnection).prepare("SELECT * FROM download_table WHERE ID = ?")
                var _argIndex = 1
                try {
                    _stmt.bindLong(_argIndex, id)
                    // getColumnIndexOrThrow fails before any row is read if the result lacks one
                    // of these columns.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
                    val _columnIndexOfShareLink: Int = getColumnIndexOrThrow(_stmt, "shareLink")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
                    val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
                    val _columnIndexOfTempName: Int = getColumnIndexOrThrow(_stmt, "tempName")
                    val _columnIndexOfCoverPath: Int = getColumnIndexOrThrow(_stmt, "coverPath")
                    val _columnIndexOfProgressValue: Int = getColumnIndexOrThrow(_stmt, "progressValue")
                    val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
                    // This stays null when no row matches, so callers of kind 1 must handle a null
                    // result.
                    var _result: DownloadDBModel? = null
                    // Only one step is taken, so at most the first matching row is mapped.
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpCaption: String
                        _tmpCaption = _stmt.getText(_columnIndexOfCaption)
                        val _tmpShareLink: String
                        _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
                        val _tmpUrl: String
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        val _tmpContentType: Short
                        // Integer columns are read as Long and narrowed with toShort, which keeps
                        // only the low 16 bits: a stored 40000 comes back as -25536.
                        _tmpContentType = _stmt.getLong(_columnIndexOfContentType).toShort()
                        val _tmpCoverUrl: String
                        _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                        val _tmpTempName: String?
                        if (_stmt.isNull(_columnIndexOfTempName)) {
                            _tmpTempName = null
                        } else {
                            _tmpTempName = _stmt.getText(_columnIndexOfTempName)
                        }
                        val _tmpCoverPath: String?
                        if (_stmt.isNull(_columnIndexOfCoverPath)) {
                            _tmpCoverPath = null
                        } else {
                            _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath)
                        }
                        val _tmpProgressValue: Short
                        _tmpProgressValue = _stmt.getLong(_columnIndexOfProgressValue).toShort()
                        val _tmpDownloadStatus: Short
                        _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toShort()
                        // Arguments are passed by position, so they must stay in the
                        // DownloadDBModel parameter order.
                        _result = DownloadDBModel(
                            _tmpId,
                            _tmpName,
                            _tmpCaption,
                            _tmpShareLink,
                            _tmpUrl,
                            _tmpContentType,
                            _tmpCoverUrl,
                            _tmpTempName,
                            _tmpCoverPath,
                            _tmpProgressValue,
                            _tmpDownloadStatus
                        )
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                // Reads only five columns, and the indexes 0 to 4 used below follow this SELECT
                // list. Reordering the list means renumbering every getLong, getText and isNull
                // call.
                val _stmt: SQLiteStatement =
                    (p as SQLiteConnection).prepare("Select contentType, coverPath, coverUrl, url, tempName from download_table WHERE ID = ?")
                var _argIndex = 1
                try {
                    _stmt.bindLong(_argIndex, id)
                    val _result: HandleDownloadModel
                    if (_stmt.step()) {
                        val _tmpContentType: Short
                        // contentType is narrowed to Short exactly as in kind 1.
                        _tmpContentType = _stmt.getLong(0).toShort()
                        val _tmpCoverPath: String?
                        if (_stmt.isNull(1)) {
                            _tmpCoverPath = null
                        } else {
                            _tmpCoverPath = _stmt.getText(1)
                        }
                        val _tmpCoverUrl: String
                        _tmpCoverUrl = _stmt.getText(2)
                        val _tmpUrl: String
                        _tmpUrl = _stmt.getText(3)
                        val _tmpTempName: String?
                        if (_stmt.isNull(4)) {
                            _tmpTempName = null
                        } else {
                            _tmpTempName = _stmt.getText(4)
                        }
                        _result = HandleDownloadModel(
                            _tmpContentType,
                            _tmpCoverPath,
                            _tmpCoverUrl,
                            _tmpUrl,
                            _tmpTempName
                        )
                    } else {
                        // Unlike kind 1, an unmatched id is an error here: error() throws
                        // IllegalStateException, and finally still closes the statement.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'tiktok.downloader.nowatermark.save.video.util.download.HandleDownload.HandleDownloadModel'.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                // This works like kind 0, but on finished_table.
                val _stmt: SQLiteStatement = (p as SQLiteConnection).prepare("DELETE FROM finished_table WHERE ID = ?")
                var _argIndex = 1
                try {
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            4 -> {
                // The indexes 0 to 2 below follow this select order.
                val _stmt: SQLiteStatement =
                    (p as SQLiteConnection).prepare("SELECT contentType, coverPath, savePath FROM finished_table WHERE ID = ?")
                var _argIndex = 1
                try {
                    _stmt.bindLong(_argIndex, id)
                    val _result: ShowModel
                    if (_stmt.step()) {
                        val _tmpContentType: Short
                        _tmpContentType = _stmt.getLong(0).toShort()
                        val _tmpCoverPath: String
                        // Both paths are read straight into non-null String locals, with no isNull
                        // check, unlike the nullable columns in kinds 1 and 2.
                        _tmpCoverPath = _stmt.getText(1)
                        val _tmpSavePath: String
                        _tmpSavePath = _stmt.getText(2)
                        _result = ShowModel(_tmpContentType, _tmpCoverPath, _tmpSavePath)
                    } else {
                        // An unmatched id throws IllegalStateException here as well.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'tiktok.downloader.nowatermark.save.video.dataclass.ShowModel'.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            5 -> {
                // The indexes 0 to 5 below follow this select order; savePath is not fetched, so
                // it is never set on the result.
                val _stmt: SQLiteStatement =
                    (p as SQLiteConnection).prepare("SELECT id, name, caption, shareLink, contentType, coverPath FROM finished_table WHERE ID = ?")
                var _argIndex = 1
                try {
                    _stmt.bindLong(_argIndex, id)
                    val _result: FinishedAModel
                    if (_stmt.step()) {
                        // FinishedAModel is built empty and filled property by property. Every
                        // column, even id, is checked with isNull, so a NULL leaves the matching
                        // property null.
                        _result = FinishedAModel()
                        if (_stmt.isNull(0)) {
                            _result.id = null
                        } else {
                            _result.id = _stmt.getLong(0)
                        }
                        if (_stmt.isNull(1)) {
                            _result.name = null
                        } else {
                            _result.name = _stmt.getText(1)
                        }
                        if (_stmt.isNull(2)) {
                            _result.caption = null
                        } else {
                            _result.caption = _stmt.getText(2)
                        }
                        if (_stmt.isNull(3)) {
                            _result.shareLink = null
                        } else {
                            _result.shareLink = _stmt.getText(3)
                        }
                        if (_stmt.isNull(4)) {
                            _result.contentType = null
                        } else {
                            // contentType goes through the same Long-to-Short narrowing as in kind
                            // 1.
                            _result.contentType = _stmt.getLong(4).toShort()
                        }
                        if (_stmt.isNull(5)) {
                            _result.coverPath = null
                        } else {
                            _result.coverPath = _stmt.getText(5)
                        }
                    } else {
                        // An empty result throws IllegalStateException, so the caller never
                        // receives a half-filled model.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'tiktok.downloader.nowatermark.save.video.dataclass.adapter.FinishedAModel'.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Stores the value under its preference key.
                (p as MutablePreferences).set(PreferenceKeys.ID_KEY, id)
                // Returns null rather than Unit, so this kind gives its caller no value.
                return null
            }
        }
    }
}

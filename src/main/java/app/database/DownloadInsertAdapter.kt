/*
 * Supplies the insert SQL and the parameter binding for one of two tables, picked by kind: 0
 * targets download_table with a DownloadDBModel, and any other value targets finished_table with a
 * FinishedDBModel. The caller takes the query from createQuery and fills each row through bind, so
 * both calls must see the same kind, and the bind indexes must follow the column order in the
 * query string.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.download.model.DownloadDBModel
import app.download.model.FinishedDBModel

class DownloadInsertAdapter(@JvmField val kind: Int) : EntityInsertAdapter<Any>() {
    /**
     * An entity of the wrong model type for kind throws ClassCastException at the cast, before
     * anything is bound.
     */
    public override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                entity as DownloadDBModel
                // This is bound into nullif(?, 0), so a downloadId of 0 becomes NULL and the
                // database assigns the id; any other value is inserted as given.
                statement.bindLong(1, entity.downloadId)
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.caption)
                statement.bindText(4, entity.shareLink)
                statement.bindText(5, entity.url)
                statement.bindLong(6, entity.contentType.toLong())
                statement.bindText(7, entity.coverUrl)
                // Only tempName and coverPath are nullable here, so they get an explicit bindNull
                // instead of bindText.
                val _tmpTempName: String? = entity.tempName
                if (_tmpTempName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpTempName)
                }
                val _tmpCoverPath: String? = entity.coverPath
                if (_tmpCoverPath == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpCoverPath)
                }
                statement.bindLong(10, entity.progressValue.toLong())
                statement.bindLong(11, entity.downloadStatus.toLong())
            }
            else -> {
                entity as FinishedDBModel
                // 0 lets nullif() hand id generation to the database.
                statement.bindLong(1, 0L)
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.caption)
                statement.bindText(4, entity.shareLink)
                statement.bindLong(5, entity.contentType.toLong())
                statement.bindText(6, entity.coverPath)
                statement.bindText(7, entity.savePath)
            }
        }
    }

    public override fun createQuery(): String =
        when (kind) {
            // OR ABORT makes a constraint conflict, such as a repeated id, fail the statement
            // rather than replace the row.
            0 -> "INSERT OR ABORT INTO `download_table` (`id`,`name`,`caption`,`shareLink`,`url`,`contentType`,`coverUrl`,`tempName`,`coverPath`,`progressValue`,`downloadStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR ABORT INTO `finished_table` (`id`,`name`,`caption`,`shareLink`,`contentType`,`coverPath`,`savePath`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        }
}

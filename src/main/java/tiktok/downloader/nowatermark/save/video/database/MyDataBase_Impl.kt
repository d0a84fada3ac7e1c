/*
 * Supplies the concrete Room database behind MyDataBase. It hands out one DownloadDao and one
 * FinishedDao per instance, each built around this database, and returns an open delegate for
 * opening the schema. It also builds an invalidation tracker over download_table and
 * finished_table. No auto-migrations or specs are declared, and the type-converter map names both
 * DAO types with empty converter lists.
 */
package tiktok.downloader.nowatermark.save.video.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.DownloadDao
import app.database.DownloadDao_Impl
import app.database.DownloadDatabaseOpenDelegate
import app.database.FinishedDao
import app.database.FinishedDao_Impl
import kotlin.reflect.KClass

class MyDataBase_Impl : MyDataBase() {

    /**
     * The lazy holder is synchronized by default, so the DAO is built on first access and the same
     * instance is returned after that, even across threads.
     */
    private val downloadDaoHolder: Lazy<DownloadDao> = lazy { DownloadDao_Impl(this) }
    override fun downloadDao(): DownloadDao = downloadDaoHolder.value

    private val finishedDaoHolder: Lazy<FinishedDao> = lazy { FinishedDao_Impl(this) }
    override fun finishedDao(): FinishedDao = finishedDaoHolder.value

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DownloadDatabaseOpenDelegate(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps start empty and a new tracker is built on every call; nothing here is cached.
        val downloads = mutableMapOf<String, String>()
        val finished = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            downloads,
            finished,
            "download_table",
            "finished_table"
        )
    }

    /**
     * Returning empty collections here and in createAutoMigrations means no automatic schema
     * migrations are declared.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val converters = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        converters[DownloadDao::class] = emptyList()
        converters[FinishedDao::class] = emptyList()
        return converters
    }
}

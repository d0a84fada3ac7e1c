package tiktok.downloader.nowatermark.save.video.database

import androidx.room.Database
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.DownloadDao
import app.database.FinishedDao
import app.download.model.DownloadDBModel
import app.download.model.FinishedDBModel
import kotlin.reflect.KClass

/**
 * The app's database: running downloads in download_table, finished ones in finished_table.
 * MyDataBase_Impl keeps RoomDatabase's hooks under short names (f, e, l, d, n); they are handed on
 * to Room here.
 */
@Database(entities = [DownloadDBModel::class, FinishedDBModel::class], version = 1)
abstract class MyDataBase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    abstract fun finishedDao(): FinishedDao

    protected abstract fun f(): RoomOpenDelegate

    protected abstract fun l(): Set<KClass<*>>

    protected abstract fun d(specs: LinkedHashMap<KClass<*>, Any>): List<Any>

    protected abstract fun n(): LinkedHashMap<KClass<*>, List<KClass<*>>>

    protected abstract fun e(): InvalidationTracker

    override fun createOpenDelegate(): RoomOpenDelegateMarker = f()

    override fun createInvalidationTracker(): InvalidationTracker = e()

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        l() as Set<KClass<out AutoMigrationSpec>>

    @Suppress("UNCHECKED_CAST")
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = d(LinkedHashMap(autoMigrationSpecs)) as List<Migration>

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = n()

    override fun clearAllTables() {
        performClear(false, "download_table", "finished_table")
    }

    /** The open delegate starts the invalidation tracker on each open through this. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}

package tiktok.downloader.nowatermark.save.video.database

import K1.K
import K1.j
import app.database.DownloadDao
import database.DownloadDao_Impl
import app.database.DownloadDatabaseOpenDelegate
import app.database.FinishedDao
import database.FinishedDao_Impl
import kotlin.reflect.KClass

class MyDataBase_Impl : MyDataBase() {

    /**
     * Each DAO is built on first call and then reused, so repeated downloadDao() calls share one
     * instance; Kotlin's default lazy is synchronized across threads.
     */
    private val downloadDaoHolder: Lazy<DownloadDao> = lazy { DownloadDao_Impl(this) }
    override fun downloadDao(): DownloadDao = downloadDaoHolder.value

    private val finishedDaoHolder: Lazy<FinishedDao> = lazy { FinishedDao_Impl(this) }
    override fun finishedDao(): FinishedDao = finishedDaoHolder.value

    override fun f(): K {
        return DownloadDatabaseOpenDelegate(this)
    }

    override fun e(): j {
        // Both maps start empty and a new j is built on every call; nothing here is cached.
        val downloads = mutableMapOf<String, String>()
        val finished = mutableMapOf<String, Set<String>>()
        return j(
            this,
            downloads,
            finished,
            "download_table",
            "finished_table"
        )
    }

    override fun l(): Set<KClass<*>> {
        return mutableSetOf()
    }

    override fun d(specs: LinkedHashMap<KClass<*>, Any>): List<Any> {
        return mutableListOf()
    }

    override fun n(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val converters = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // Each DAO maps to an empty list. A new DAO needs its own entry here.
        converters[DownloadDao::class] = emptyList()
        converters[FinishedDao::class] = emptyList()
        return converters
    }
}

/*
 * Fills a Koin module with the definitions for the kind it was built with, so that AppModules can
 * declare each module with one of these objects. Constructor arguments come from get(), which Koin
 * resolves at creation time from all loaded modules. Each requested type must therefore be defined
 * in some kind's block.
 */
package app.di

import androidx.room.Room
import app.repository.AppHolder
import app.repository.DataHost
import app.repository.DownloadRepository
import app.repository.FileStorage
import app.repository.FileStorageHelper
import app.repository.FinishedRepository
import app.viewmodel.ActionViewModel
import app.viewmodel.AdsViewModel
import app.viewmodel.AppStartViewModel
import app.viewmodel.AudioPlayerViewModel
import app.viewmodel.DownloadViewModel
import app.viewmodel.ResultViewModel
import app.viewmodel.InputViewModel
import app.viewmodel.ListViewModel
import app.viewmodel.PlayerViewModel
import app.viewmodel.SettingsViewModel
import app.viewmodel.ViewPagerViewModel
import app.repository.ActionRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import tiktok.downloader.nowatermark.save.video.database.MyDataBase

/**
 * The bodies of AppModules' module declarations, chosen by kind: 10 the view models, 11 the
 * database and its DAOs, 12 the download repositories, and any other kind the other holders.
 */
class ModuleDeclarationLambda(private val kind: Int) : (Module) -> Unit {
    /**
     * ModuleLambda objects are cast to typed definitions. The cast is unchecked, so what they
     * build must really have those types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(module: Module) {
        when (kind) {
            10 -> {
                // viewModel definitions are created through the owner's ViewModelStore, so an
                // activity or fragment keeps one instance across configuration changes.
                module.viewModel { AppStartViewModel(get()) }
                module.viewModel { DownloadViewModel(get()) }
                module.viewModel { ResultViewModel(get()) }
                module.viewModel { ListViewModel(get()) }
                module.viewModel { ViewPagerViewModel(get()) }
                module.viewModel { AdsViewModel(get(), get()) }
                module.viewModel { SettingsViewModel(get()) }
                module.viewModel(definition = ModuleLambda(0) as Definition<ActionViewModel>)
                module.viewModel { InputViewModel() }
                module.viewModel { AudioPlayerViewModel() }
                module.viewModel { PlayerViewModel() }
            }
            11 -> {
                // single makes one database for the whole Koin application. "download_database" is
                // its file name, so renaming it opens a new, empty database.
                module.single {
                    Room.databaseBuilder(androidApplication(), MyDataBase::class.java, "download_database").build()
                }
                // The DAOs are singletons too, taken from that same database.
                module.single { get<MyDataBase>().downloadDao() }
                module.single { get<MyDataBase>().finishedDao() }
            }
            12 -> {
                // factory builds a new instance each time one is requested.
                module.factory { DownloadRepository(androidApplication(), get(), get()) }
                module.factory { AppHolder(androidApplication(), get(), get()) }
            }
            else -> {
                module.factory { FinishedRepository(get()) }
                module.factory { DataHost(get()) }
                module.factory { FileStorage(androidApplication()) }
                module.factory { FileStorageHelper(androidApplication()) }
                module.factory(definition = ModuleLambda(1) as Definition<ActionRepository>)
            }
        }
    }
}

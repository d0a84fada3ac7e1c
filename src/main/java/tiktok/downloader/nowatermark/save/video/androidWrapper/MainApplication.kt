package tiktok.downloader.nowatermark.save.video.androidWrapper

import android.app.Application
import app.collections.MultiActionHandler
import org.koin.core.context.startKoin
import remoteconfig.RemoteConfigManager

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin with the Android context and the app's modules (MultiActionHandler kind 6).
        startKoin { MultiActionHandler(this@MainApplication, 6).invoke(this) }
        // The remote configuration raises the update flag that the start-up dialogs read.
        RemoteConfigManager(this).fetch()
    }
}

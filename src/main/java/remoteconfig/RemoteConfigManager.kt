package remoteconfig

import android.content.Context
import app.dispatch.CallbackDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Fetches the remote configuration; CallbackDispatcher.onComplete then copies its values into the
 * app's preferences and raises the update flag when a newer native version is announced.
 */
class RemoteConfigManager(val context: Context, private val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()) {

    fun remoteConfig(): FirebaseRemoteConfig = config

    @Suppress("UNCHECKED_CAST")
    fun fetch() {
        (config.fetchAndActivate() as Task<Any?>).addOnCompleteListener(CallbackDispatcher(this, 0) as OnCompleteListener<Any?>)
    }
}

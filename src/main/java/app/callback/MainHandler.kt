package app.callback

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandler {


    companion object {

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            // API 28 and above expose a static Handler.createAsync that takes a Looper.
            if (Build.VERSION.SDK_INT >= 28) {
                // The static method is invoked with a null receiver, and the result is cast to
                // Handler.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // Only NoSuchMethodException falls back. Other reflection failures propagate to
                // the caller, and the companion init catches those.
                return try {
                    // Before API 28, use the hidden constructor whose explicit async flag
                    // makes the handler asynchronous.
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        .newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        }

        @JvmField
        var Main: Callback? = null

        init {
            // The main-thread callback is created eagerly and kept as Main; any failure yields null.
            Main = try {
                val looper = Looper.getMainLooper()
                val handler = createMainHandler(looper)
                Callback(handler, false)
            } catch (throwable: Throwable) {
                null
            }
        }
        @Volatile
        private var choreographer: Choreographer? = null
    }

}

// Stands in for the download library's facade (not served here), under the name the download code
// calls: i() cancels every request and deletes its partial file.
package com.bumptech.glide

import app.network.RequestHolder
import java.io.File

class e_2 {
    companion object {
        @JvmStatic
        fun i() {
            val requests = RequestHolder.getInstance().requestMap
            for (session in requests.values) {
                session.status = 5
                session.future?.cancel(true)
                File(session.directory, session.fileName + ".temp").delete()
            }
            requests.clear()
        }
    }

    // A connectivity change handed on by BooleanActionTask's default kind; the download library keeps no
    // connectivity state here, so it does nothing.
    fun d(isConnected: Boolean) {
    }
}

package Y8

/** OkHttp's Call.Factory under the name app.media.AdHelper uses. */
typealias CallFactory = okhttp3.Call.Factory

package Y8

/** OkHttp's HttpUrl (Retrofit's base URL) under the name app.media.AdHelper uses. */
typealias DataBindingBase = okhttp3.HttpUrl

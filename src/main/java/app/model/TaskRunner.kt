package app.model

/** OkHttp's TaskRunner under the name app.media.AdHelper uses. */
typealias TaskRunner = okhttp3.internal.concurrent.TaskRunner

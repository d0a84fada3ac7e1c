package http

/** The merged classes' name for OkHttp's Response. */
typealias HttpResponse = okhttp3.Response

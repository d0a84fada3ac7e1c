// The download request's fields as TaskRunnable's completion kind (11) reads them (listener is the
// finish listener, request and response the progress and start listeners, requestId the key of the
// request map).
package app.dispatch

import app.bridge.WrapperAdapter
import app.session.ProgressListener
import app.session.Session
import app.session.StartListener

var Session.listener: WrapperAdapter?
    get() = finishListener as WrapperAdapter?
    set(value) {
        finishListener = value
    }

var Session.request: ProgressListener?
    get() = progressListener
    set(value) {
        progressListener = value
    }

var Session.response: StartListener?
    get() = errorListener
    set(value) {
        errorListener = value
    }

val Session.requestId: Int get() = hash

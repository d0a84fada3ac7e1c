package app.dispatch

import com.google.common.util.concurrent.ListenableFuture

/** A result that completes later, as Guava's ListenableFuture. */
typealias PendingResult = ListenableFuture<*>

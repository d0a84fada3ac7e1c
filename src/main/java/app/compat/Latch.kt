package app.compat

/** Media3's ConditionVariable: open() releases the threads blocked on it. */
typealias Latch = androidx.media3.common.util.ConditionVariable

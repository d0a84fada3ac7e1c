// Stand-in for kotlinx-coroutines' file-private SemaphoreSegment: one segment of a semaphore's
// waiter queue, numbered by id, linked after prev, with the count of pointers that reference it.
package app.semaphore

class SemaphoreSegment(
    @JvmField val id: Long,
    @JvmField var prev: SemaphoreSegment?,
    @JvmField var pointers: Int,
)

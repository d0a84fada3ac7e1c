/*
 * Builds a SemaphoreSegment from an id and the previous segment, passing zero.
 */
package app.semaphore

import app.semaphore.SemaphoreSegment

object SemaphoreSegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}

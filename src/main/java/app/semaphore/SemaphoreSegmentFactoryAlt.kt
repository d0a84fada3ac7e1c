/*
 * Creates a SemaphoreSegment linked to the previous segment, with zero as third argument.
 */
package app.semaphore

import app.semaphore.SemaphoreSegment

object SemaphoreSegmentFactoryAlt : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}

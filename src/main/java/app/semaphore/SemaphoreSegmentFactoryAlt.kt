package app.semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Same factory as SemaphoreSegmentFactory: the new segment follows prev and gets 0 as its third
 * argument.
 */
object SemaphoreSegmentFactoryAlt : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}

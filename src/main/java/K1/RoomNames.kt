package K1

/** Room's open delegate and invalidation tracker, under the names the generated database uses. */
typealias K = androidx.room.RoomOpenDelegate

typealias j = androidx.room.InvalidationTracker

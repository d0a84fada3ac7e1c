package room

/** Room's open delegate and its schema check result, under the names the open delegate uses. */
typealias RoomOpenDelegate = androidx.room.RoomOpenDelegate

typealias Result = androidx.room.RoomOpenDelegate.ValidationResult

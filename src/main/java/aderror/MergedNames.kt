package aderror

/** The merged classes' names for the Five ad SDK's error code and error (stand-ins in adstate). */
typealias AdErrorCode = adstate.ErrorCode
typealias CacheEntry = adstate.CacheEntry

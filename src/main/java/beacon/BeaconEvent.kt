package beacon

/** The Five ad SDK's beacon event (the stand-in P3.a_2) under the name WrapperAdapter types it by. */
typealias BeaconEvent = P3.a_2

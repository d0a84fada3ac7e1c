package beacon

/** The merged classes' name for the Five ad SDK's beacon event (a stand-in, P3.a_2). */
typealias BeaconEvent = P3.a_2

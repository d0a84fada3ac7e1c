// Stand-in for two library internals that the app's code names alike: the Unity Ads SCAR adapter's
// signals result (first the signals map, second the error) and a node of Guava's private
// MoreObjects.ToStringHelper chain (first the value, second the next node).
package app.model

class SignalBundle(@JvmField var first: Any?, @JvmField var second: Any?) {
    /** An empty node; the arguments only select this overload. */
    constructor(kind: Int, marker: Char) : this(null, null)
}

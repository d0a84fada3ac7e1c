package app.adapter

/**
 * Holds the fragment a list adapter reports to (target); kind is the slot its creator passes.
 */
class MultiCallbackHandler(@JvmField val target: Any?, @JvmField val kind: Int)

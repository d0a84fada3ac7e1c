// Stand-in for the block a kotlinx-coroutines select clause runs with its result (internal, typed Any).
package app.continuation

typealias SuspendBlock = Any

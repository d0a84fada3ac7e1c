// Stand-in for the parameter a kotlinx-coroutines select clause registers with (internal, typed Any).
package app.clause

typealias ClauseParameter = Any

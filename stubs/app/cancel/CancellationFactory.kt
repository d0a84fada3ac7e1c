// Stand-in for kotlinx-coroutines' OnCancellationConstructor (internal API): what a select clause
// builds to react to the cancellation of its result; SelectHandleState only keeps it.
package app.cancel

typealias CancellationFactory = Any

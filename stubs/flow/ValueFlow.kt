// Stands in for a kotlinx-coroutines internal flow type used by combine (not public API).
package flow

class ValueFlow

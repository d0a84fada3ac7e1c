// Stands in for a kotlinx-coroutines internal combine slot type (not public API).
package model

class FlowValue

// kotlinx-coroutines' FlowCollector under its R8 name.
package K1

typealias Y_2 = kotlinx.coroutines.flow.FlowCollector<Any?>

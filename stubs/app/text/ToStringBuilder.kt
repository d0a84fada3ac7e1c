// Stand-in for Guava's MoreObjects.ToStringHelper as it is reached through its private value chain:
// "Name{v1, v2}" from the values of the nodes after the head.
package app.text

import app.model.SignalBundle

class ToStringBuilder(private val className: String, capacity: Int) {
    private val head = SignalBundle(null, null)

    @JvmField
    var tail: Any? = head

    override fun toString(): String {
        val builder = StringBuilder(className).append('{')
        var node = head.second as SignalBundle?
        var separator = ""
        while (node != null) {
            builder.append(separator).append(node.first)
            separator = ", "
            node = node.second as SignalBundle?
        }
        return builder.append('}').toString()
    }
}

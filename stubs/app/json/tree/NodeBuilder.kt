// Stand-in for kotlinx.serialization's internal JSON tree encoder: the tags of the elements being
// written (names) and the content it collects; append puts an element under a key.
package app.json.tree

import kotlinx.serialization.json.JsonElement

open class NodeBuilder {
    @JvmField
    val names = ArrayList<Any?>()

    @JvmField
    val content = LinkedHashMap<String, JsonElement>()

    open fun append(node: JsonElement, key: String) {
        content[key] = node
    }
}

// kotlinx.serialization's descriptors under the names the merged classes use: SerialUnion is a
// SerialDescriptor, TypeFieldSerializer the String serializer (of a polymorphic value's "type" field).
package app.serial.internal

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

typealias SerialUnion = SerialDescriptor

object TypeFieldSerializer {
    @JvmField
    val descriptor: SerialDescriptor = String.serializer().descriptor
}

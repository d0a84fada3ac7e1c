// kotlinx.serialization's descriptor API under the names the merged classes use: SerialKinds.open is
// the kind PolymorphicSerializer gives its "value" element (contextual).
package app.serial

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

typealias SerialBuilder = ClassSerialDescriptorBuilder

typealias SerialTable = SerialDescriptor

typealias TypeDescriptor = SerialDescriptor

object SerialKinds {
    @JvmField
    val open: SerialKind = SerialKind.CONTEXTUAL
}

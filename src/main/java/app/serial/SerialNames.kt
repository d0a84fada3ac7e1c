// kotlinx.serialization's descriptor API under the names the merged classes use: SerialKinds.open is
// the open polymorphic kind.
package app.serial

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

typealias SerialBuilder = ClassSerialDescriptorBuilder

typealias SerialTable = SerialDescriptor

typealias TypeDescriptor = SerialDescriptor

object SerialKinds {
    @JvmField
    val open: SerialKind = PolymorphicKind.OPEN
}

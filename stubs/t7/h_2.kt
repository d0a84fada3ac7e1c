// Stand-in for the serializer Firebase Sessions generates for its settings record (t7.j); the
// stand-in record has no fields, so it is written and read as an empty structure.
package t7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object h_2 : KSerializer<j> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("t7.j")

    @JvmField
    val a: KSerializer<j> = this

    override fun serialize(encoder: Encoder, value: j) = encoder.encodeStructure(descriptor) {}

    override fun deserialize(decoder: Decoder): j = decoder.decodeStructure(descriptor) { j() }
}

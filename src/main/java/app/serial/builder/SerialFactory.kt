@file:OptIn(InternalSerializationApi::class)

// kotlinx.serialization's buildSerialDescriptor under the name the merged classes use.
package app.serial.builder

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object SerialFactory {
    @JvmStatic
    fun create(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}

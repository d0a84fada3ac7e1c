// Stand-in for kotlinx.serialization's internal TripleSerializer: the serializers of the three parts.
package app.serial.internal

import kotlinx.serialization.KSerializer

class SerialTriple(
    @JvmField val first: KSerializer<*>,
    @JvmField val second: KSerializer<*>,
    @JvmField val third: KSerializer<*>,
)

// kotlinx.serialization's PolymorphicSerializer under the name the merged classes use.
package app.serial.core

typealias SerialClass = kotlinx.serialization.PolymorphicSerializer<*>

// kotlinx.serialization's SerialDescriptor under its R8 name.
package S8

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor

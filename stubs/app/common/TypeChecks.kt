// Stand-in for kotlin-stdlib's private KTypeProjection rendering helpers: whether a type is a
// kotlin.jvm.internal.TypeReference, and such a type's name without the suffix its toString adds.
package app.common

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KType

object TypeChecks {
    @JvmStatic
    fun isTypeReference(type: KType?): Boolean = type is TypeReference
}

/**
 * The type's name as TypeReference.toString gives it, without the "(Kotlin reflection ...)" suffix; a primitive
 * type is named by its wrapper class when convertPrimitiveToWrapper is set.
 */
fun KType.c(convertPrimitiveToWrapper: Boolean): String {
    val name = toString().removeSuffix(" (Kotlin reflection is not available)")
    val java = (classifier as? KClass<*>)?.java
    return if (convertPrimitiveToWrapper && java != null && java.isPrimitive) name.replaceFirst(java.name, java.kotlin.javaObjectType.name) else name
}

package reflection

import org.koin.ext.getFullName
import kotlin.reflect.KClass

object ClassNames {
    fun fullName(clazz: KClass<*>): String = clazz.getFullName()
}

/** A Kotlin class reference, under the name the log lambdas use. */
typealias e_2 = KClass<*>

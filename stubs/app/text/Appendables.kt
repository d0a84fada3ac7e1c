// Stands in for kotlin-stdlib's internal appendElement helper (used by joinTo).
package app.text

object Appendables {
    @JvmStatic
    fun <T> appendElement(builder: Appendable, element: T, transform: ((T) -> CharSequence)?) {
        when {
            transform != null -> builder.append(transform(element))
            element == null -> builder.append("null")
            element is CharSequence -> builder.append(element)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
}

package A2

/** String concatenation (an outlined StringBuilder chain) under the name app.media.AdHelper calls. */
object Strings {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}

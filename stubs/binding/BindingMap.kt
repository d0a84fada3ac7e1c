// Stands in for Koin's internal instance registry map (org.koin.core.registry internals).
package binding

class BindingMap {
    private val bindings = HashMap<String, Any?>()

    fun reset() {
        bindings.clear()
    }
}

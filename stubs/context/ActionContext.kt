// Stands in for Koin's internal context holder whose registry is reset on close (org.koin internals).
package context

import binding.BindingMap

class ActionContext {
    val bindings: Any? = BindingMap()
}

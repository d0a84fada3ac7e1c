package app.binding

import androidx.databinding.ObservableField

/** An observable text for data binding. */
class BindingText : ObservableField<String> {
    constructor() : super()
    constructor(value: String) : super(value)

    val text: String? get() = get()
}

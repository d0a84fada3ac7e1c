package binding

typealias BindingText = app.binding.BindingText

package bindingsupport

typealias BindingHelper = androidx.databinding.DataBindingUtil

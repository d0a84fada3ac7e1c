package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** lifecycle-viewmodel-ktx's viewModelScope under the name the app's code uses: h(vm) is vm.viewModelScope. */
object S_2 {
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

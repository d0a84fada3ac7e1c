package androidx.lifecycle

/** MutableLiveData under the name the app's code uses: f sets the value, g posts it. */
open class F_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun f(value: T) {
        setValue(value)
    }

    fun g(value: T) {
        postValue(value)
    }
}

package app.event

/** A one-off request to the screen: type names the dialog or snackbar, messageRes its text. */
data class UiEvent @JvmOverloads constructor(val type: String, val messageRes: Int? = null)

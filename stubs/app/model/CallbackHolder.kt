// Stand-in for androidx.core's package-private FontsContractCompat CallbackWithHandler: the font
// request callback it tells of the typeface.
package app.model

class CallbackHolder(@JvmField val callback: Any?)

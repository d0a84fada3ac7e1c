// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: an initialisation result.
package t4

class InitResult(val success: Boolean, val error: Any?, val value: Any?)

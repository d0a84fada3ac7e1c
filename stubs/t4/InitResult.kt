// Stands in for the Five ad SDK (not served here; renamed in the app's build), as app.media.AdHelper reaches it: an initialisation result.
package t4

class InitResult(val success: Boolean, val error: Any?, val value: Any?)

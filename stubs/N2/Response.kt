// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a result (success, error, value).
package N2

class Response(val success: Boolean, val error: Any?, val value: Any?)

// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a resource's key.
package O3

class RequestKey(val url: String)

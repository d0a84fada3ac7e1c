// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a request's parts.
package I

class SavedState(val owner: Any?, val builder: Any?, val config: Any?, val overrideConfig: Any?, val key: Any?, val overrideKey: Any?)

// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: its storage.
package X9

class Storage(val store: Any?)

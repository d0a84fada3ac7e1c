// Stands in for the Five ad SDK (not served here; renamed in the app's build), as app.media.AdHelper reaches it: its storage.
package X9

class Storage(val store: Any?)

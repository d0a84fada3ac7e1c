// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: an ad event.
package X3

class AdEvent

// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: its error, which the tree names adcore.CacheEntry.
package N3

typealias AdError = adcore.CacheEntry

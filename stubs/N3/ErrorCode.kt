// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: its error codes, which the tree names adcore.ErrorKind.
package N3

typealias ErrorCode = adcore.ErrorKind

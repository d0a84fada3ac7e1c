// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a download's callback type.
package N4

interface DownloadCallback

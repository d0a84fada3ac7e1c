// Stands in for the Five ad SDK (not served here; renamed in the app's build), as app.media.AdHelper reaches it: a download's callback type.
package N4

interface DownloadCallback

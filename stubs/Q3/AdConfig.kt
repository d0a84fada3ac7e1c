// Stands in for the Five ad SDK (not served here; renamed in the app's build), as app.media.AdHelper reaches it: an ad configuration.
package Q3

class AdConfig

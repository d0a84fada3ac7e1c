// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: an ad configuration.
package Q3

class AdConfig

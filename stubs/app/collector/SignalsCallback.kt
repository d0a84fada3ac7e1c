// Stand-in for the Unity Ads SCAR adapter's signals callback (the SDK is not served here): told the
// collected signals as JSON, or why collecting them failed.
package app.collector

interface SignalsCallback {
    fun onSignalsCollected(signals: String)

    fun onSignalsCollectionFailed(error: String)
}

// The Five ad SDK's load error (adcore.AdError; the SDK is not served here) under the name TaskRunnable uses.
package app.cache

typealias CacheEntry = adcore.AdError

package topicsapi

/** ads-adservices' TopicsManager under the name TopicsProvider uses. */
typealias TopicsSource = androidx.privacysandbox.ads.adservices.topics.TopicsManager

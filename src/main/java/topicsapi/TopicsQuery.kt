package topicsapi

/** ads-adservices' GetTopicsRequest under the name TopicsProvider uses. */
typealias TopicsQuery = androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

// Part of the stand-in for ads-adservices' internal TopicsManager implementations (see PlatformTopicsSource):
// the request goes to the platform's TopicsManager, its topics come back as the library's.
package topicsapi

import android.annotation.SuppressLint
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.Topic
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("NewApi", "MissingPermission")
suspend fun platformTopics(platform: android.adservices.topics.TopicsManager, request: GetTopicsRequest): GetTopicsResponse {
    val platformRequest = android.adservices.topics.GetTopicsRequest.Builder()
        .setAdsSdkName(request.adsSdkName)
        .setShouldRecordObservation(request.shouldRecordObservation)
        .build()
    val response = suspendCancellableCoroutine<android.adservices.topics.GetTopicsResponse> { continuation ->
        platform.getTopics(platformRequest, Runnable::run, continuation.asOutcomeReceiver())
    }
    return GetTopicsResponse(response.topics.map { Topic(it.taxonomyVersion, it.modelVersion, it.topicId) })
}

// Stands in for ads-adservices' internal TopicsManager implementations over the platform's TopicsManager
// (kind 2, 3, 4: extension levels 11, 4, 5; the kind is not needed here). Java, because the library's
// TopicsManager constructor is Kotlin-internal; the request itself is made in PlatformTopics.kt.
package topicsapi;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import androidx.privacysandbox.ads.adservices.topics.TopicsManager;

import kotlin.coroutines.Continuation;

public final class PlatformTopicsSource extends TopicsManager {
    private final android.adservices.topics.TopicsManager platform;
    private final int kind;

    public PlatformTopicsSource(android.adservices.topics.TopicsManager platform, int kind) {
        this.platform = platform;
        this.kind = kind;
    }

    @Override
    public Object getTopics(GetTopicsRequest request, Continuation<? super GetTopicsResponse> continuation) {
        return PlatformTopicsKt.platformTopics(platform, request, continuation);
    }
}

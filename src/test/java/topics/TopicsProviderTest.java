/*
 * Tests TopicsProvider, which wraps a TopicsManager so that its suspend getTopics call can be read
 * through a Future, and its factory. The fake manager records the request it gets and returns a
 * response right away instead of suspending, so the call completes once its posted work runs. The
 * factory must return null where AdServices is not available, as on Robolectric's device.
 */
package topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import androidx.privacysandbox.ads.adservices.topics.Topic;
import androidx.privacysandbox.ads.adservices.topics.TopicsManager;

import java.util.Collections;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicsProviderTest {
    @Test
    public void theTopicsOfARequestComeBackThroughTheFuture() throws Exception {
        final GetTopicsRequest request = new GetTopicsRequest("ads.sdk", true);
        final GetTopicsRequest[] asked = new GetTopicsRequest[1];
        TopicsManager source = new TopicsManager() {
            @Override
            public Object getTopics(GetTopicsRequest r, Continuation<? super GetTopicsResponse> c) {
                asked[0] = r;
                return new GetTopicsResponse(Collections.singletonList(new Topic(2L, 5L, 10001)));
            }
        };
        Future<?> future = new TopicsProvider(source).getTopicsAsync(request);
        // Running the main looper's queued work lets the call finish before the future is read;
        // the 5-second timeout keeps the test from hanging.
        shadowOf(Looper.getMainLooper()).idle();
        GetTopicsResponse response = (GetTopicsResponse) future.get(5, TimeUnit.SECONDS);
        // The request reaches the manager unchanged, as the same object.
        assertSame(request, asked[0]);
        assertEquals(Collections.singletonList(new Topic(2L, 5L, 10001)), response.getTopics());
    }

    @Test
    public void aDeviceWithoutTheAdServicesExtensionHasNoProvider() {
        // Without the extension, create returns null rather than a provider.
        assertNull(TopicsProvider.create(RuntimeEnvironment.getApplication()));
    }
}

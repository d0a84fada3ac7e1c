// Stands in for the VAST ad SDK's offset tracking model: a tracking URI and the offset (ms) it fires at.
package net.belvevo.sdk.rewardedad.internal.vast.models;

public class VastHasOffsetTracking {
    public final long offset;
    public final String uri;

    public VastHasOffsetTracking(long offset, String uri) {
        this.offset = offset;
        this.uri = uri;
    }
}

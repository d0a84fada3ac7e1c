/*
 * Transcodes Glide resources. The shared IDENTITY instance (mode 0) returns its input unchanged,
 * while any other mode takes a GifDrawable's buffer and wraps its bytes in a BytesResource.
 * Non-zero modes require the resource to hold a GifDrawable, or the cast throws
 * ClassCastException.
 */
package cue.timeline;

import bytes.ArrayRegion;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferTranscoder implements Transcoder {
  public static final ByteBufferTranscoder IDENTITY;
  // 0 passes the resource through; any other mode copies the payload's bytes
  public final int mode;

  static {
    IDENTITY = new ByteBufferTranscoder(0);
  }

  public ByteBufferTranscoder(int mode) {
    this.mode = mode;
  }

  @Override
  public final Resource transcode(Resource resource, Options options) {
    switch (this.mode) {
      case 0:
        return resource;
      default:
        // A read-only view has its own position and limit, so the reads below do not move the
        // drawable's buffer.
        ByteBuffer asReadOnlyBuffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        ArrayRegion region;
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
          byte[] array = asReadOnlyBuffer.array();
          int arrayOffset = asReadOnlyBuffer.arrayOffset();
          int limit = asReadOnlyBuffer.limit();
          region = new ArrayRegion(0, 0);
          region.array = array;
          region.offset = arrayOffset;
          region.limit = limit;
        } else {
          region = null;
        }
        byte[] bytes;
        // Reuse the backing array only when it covers the whole buffer
        if (region != null && region.offset == 0 && region.limit == region.array.length) {
          bytes = asReadOnlyBuffer.array();
        } else {
          // A second view is read from index 0 up to limit, whatever the current position. A limit
          // of 1024 yields a 1024-byte array.
          ByteBuffer copy = asReadOnlyBuffer.asReadOnlyBuffer();
          bytes = new byte[copy.limit()];
          ((Buffer) copy).position(0);
          copy.get(bytes);
        }
        return new BytesResource(bytes);
    }
  }
}

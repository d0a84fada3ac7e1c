/*
 * Builds a GifDrawable around a real StandardGifDecoder for the bytes in GIF and checks
 * ByteBufferTranscoder against it. The instance made with 1 turns the drawable resource into a
 * resource whose bytes equal GIF. IDENTITY hands back the very resource it was given.
 */
package cue.timeline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ByteBufferTranscoderTest {
    // A 1x1 GIF.
    static final byte[] GIF = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xFF, (byte) 0xFF,
            (byte) 0xFF, 0, 0, 0, 0x21, (byte) 0xF9, 4, 1, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};

    @Test
    public void transcodesAGifIntoItsBytes() {
        // The header is parsed from the same bytes the decoder reads, and BitmapPoolAdapter
        // supplies bitmaps without pooling.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()),
                new GifHeaderParser().setData(GIF).parseHeader(), ByteBuffer.wrap(GIF));
        // The drawable gets no transformation, and its target size and first frame match the
        // image's dimensions.
        GifDrawable gif = new GifDrawable(RuntimeEnvironment.getApplication(), decoder, UnitTransformation.get(), 1, 1,
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Resource resource = new GifDrawableResource(gif);

        assertArrayEquals(GIF, (byte[]) new ByteBufferTranscoder(1).transcode(resource, new Options()).get());
        assertSame(resource, ByteBufferTranscoder.IDENTITY.transcode(resource, new Options()));
    }
}

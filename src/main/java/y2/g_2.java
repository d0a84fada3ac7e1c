// Glide's Option.CacheKeyUpdater under its R8 name: c adds an option's value to the cache key digest.
package y2;

import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

public interface g_2 extends Option.CacheKeyUpdater<Object> {
    void c(byte[] keyBytes, Object value, MessageDigest digest);

    @Override
    default void update(byte[] keyBytes, Object value, MessageDigest digest) {
        c(keyBytes, value, digest);
    }
}

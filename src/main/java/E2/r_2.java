// Glide's ModelLoaderFactory under its R8 name: m builds the loader, a tears the factory down.
package E2;

import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public interface r_2 extends ModelLoaderFactory<Uri, InputStream> {
    q_2 m(MultiModelLoaderFactory multiFactory);

    void a();

    @Override
    default ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return m(multiFactory);
    }

    @Override
    default void teardown() {
        a();
    }
}

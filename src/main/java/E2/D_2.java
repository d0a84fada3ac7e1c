// Glide's UriLoader under its R8 name: loads local URIs through the factory's fetchers.
package E2;

import com.bumptech.glide.load.model.UriLoader;

import java.io.InputStream;

public class D_2 extends UriLoader<InputStream> implements q_2 {
    public D_2(UriLoader.LocalUriFetcherFactory<InputStream> factory) {
        super(factory);
    }
}

// Glide's AssetUriLoader under its R8 name (the int only selects the merged class's kind): loads
// file:///android_asset URIs through the factory's fetchers.
package E2;

import android.content.res.AssetManager;

import com.bumptech.glide.load.model.AssetUriLoader;

import java.io.InputStream;

public class b_2 extends AssetUriLoader<InputStream> implements q_2 {
    public b_2(int kind, AssetManager manager, AssetUriLoader.AssetFetcherFactory<InputStream> factory) {
        super(manager, factory);
    }
}

// Glide's AssetUriLoader.AssetFetcherFactory under its R8 name: w builds the fetcher of an asset path.
package E2;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;

import java.io.InputStream;

public interface a_2 extends AssetUriLoader.AssetFetcherFactory<InputStream> {
    DataFetcher<InputStream> w(AssetManager manager, String path);

    @Override
    default DataFetcher<InputStream> buildFetcher(AssetManager manager, String path) {
        return w(manager, path);
    }
}

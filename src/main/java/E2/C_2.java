// Glide's UriLoader.LocalUriFetcherFactory under its R8 name: k builds the fetcher of a local URI.
package E2;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.UriLoader;

import java.io.InputStream;

public interface C_2 extends UriLoader.LocalUriFetcherFactory<InputStream> {
    DataFetcher<InputStream> k(Uri uri);

    @Override
    default DataFetcher<InputStream> build(Uri uri) {
        return k(uri);
    }
}

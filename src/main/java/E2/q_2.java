// Glide's ModelLoader (of URIs to streams) under its R8 name.
package E2;

import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

public interface q_2 extends ModelLoader<Uri, InputStream> {
}

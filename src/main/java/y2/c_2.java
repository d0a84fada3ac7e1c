// Glide's Encoder under its R8 name: x writes the data to the file.
package y2;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;

public interface c_2 extends Encoder<Object> {
    boolean x(Object data, File file, Options options);

    @Override
    default boolean encode(Object data, File file, Options options) {
        return x(data, file, options);
    }
}

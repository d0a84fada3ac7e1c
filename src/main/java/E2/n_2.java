// Glide's ModelCache under its R8 name.
package E2;

import com.bumptech.glide.load.model.ModelCache;

public class n_2 extends ModelCache<Object, Object> {
    public n_2(long size) {
        super(size);
    }
}

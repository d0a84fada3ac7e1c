// Glide's DataFetcher (of streams) under its R8 name.
package com.bumptech.glide.load.data;

import java.io.InputStream;

public interface e_2 extends DataFetcher<InputStream> {
}

// Glide's StreamAssetPathFetcher under its R8 name (the int only selects the merged class's kind).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class j extends StreamAssetPathFetcher implements e_2 {
    public j(AssetManager manager, String path, int kind) {
        super(manager, path);
    }
}

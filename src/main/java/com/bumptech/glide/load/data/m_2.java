// Glide's StreamLocalUriFetcher under its R8 name (the int only selects the merged class's kind).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class m_2 extends StreamLocalUriFetcher implements e_2 {
    public m_2(int kind, Uri uri, ContentResolver resolver) {
        super(resolver, uri);
    }
}

/*
 * Adapts an image cache callback to a LoadImageCallback: it passes the loaded bitmap on success
 * and null on any error, so the receiver must treat null as a failed load. Both mode branches
 * behave the same, so mode has no effect on what is delivered.
 */
package com.five_corp.ad;

import android.graphics.Bitmap;

import com.five_corp.ad.internal.cache.e_2;

import adcore.AdError;

public final class ImageLoadCallbackAdapter implements e_2 {
  public final int mode;
  public final FiveAdNative.LoadImageCallback callback;

  public ImageLoadCallbackAdapter(FiveAdNative.LoadImageCallback loadImageCallback, int mode) {
    this.mode = mode;
    this.callback = loadImageCallback;
  }

  @Override
  public final void a(AdError error) {
    switch (this.mode) {
      case 0:
        this.callback.onImageLoad(null);
        return;
      default:
        this.callback.onImageLoad(null);
        return;
    }
  }

  @Override
  public final void a(Bitmap bitmap) {
    switch (this.mode) {
      case 0:
        this.callback.onImageLoad(bitmap);
        return;
      default:
        this.callback.onImageLoad(bitmap);
        return;
    }
  }
}

/*
 * Forwards a view click to the wrapped a_2, calling h() when mode is 0 and k() for any other mode.
 */
package com.five_corp.ad;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
  public final int mode;
  public final a_2 ad;

  public ClickListenerAdapter(a_2 adInstance, int mode) {
    this.mode = mode;
    this.ad = adInstance;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        this.ad.h();
        return;
      default:
        this.ad.k();
        return;
    }
  }
}

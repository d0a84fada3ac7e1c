// Stand-in for a Liftoff (Vungle) SDK platform class (not served here): it keeps the
// app set id it is handed.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class a_2 {
    public String appSetId;

    public static void a(a_2 platform, AppSetIdInfo info) {
        platform.appSetId = info == null ? null : info.getId();
    }
}

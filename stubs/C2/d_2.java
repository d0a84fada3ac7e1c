// Stand-in for a library internal (unsure which) that TaggedDelegate's Context constructor wraps: it keeps the
// application context and a mode.
package C2;

import android.content.Context;

public class d_2 {
    public final Context context;
    public final int mode;

    public d_2(Context context, int mode) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mode = mode;
    }
}

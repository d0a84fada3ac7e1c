// Stand-in for androidx.core's private SoftwareKeyboardControllerCompat.Impl20 (before API 30): it keeps the view.
package D5;

import android.view.View;

public class a_2 {
    public final View view;

    public a_2(View view) {
        this.view = view;
    }
}

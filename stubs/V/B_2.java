// Stand-in for androidx.core's private SoftwareKeyboardControllerCompat.Impl30 (API 30 and up): it keeps the view
// in b.
package V;

import android.view.View;

public class B_2 {
    public View b;

    public B_2(View view) {
        this.b = view;
    }
}

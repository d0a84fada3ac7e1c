/*
 * Finds the Display that an activity, fragment or view is shown on, and reports that display's
 * full pixel size and density. Every constructor settles the display once. The display stays null
 * when none is available, and getDisplayDimension then returns null.
 */
package net.belvevo.sdk.rewardedad.internal.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DisplayResolver {

  @Nullable
  private final Display display;

  public DisplayResolver(@NonNull Fragment fragment) {
    // Uses the fragment's root view, so the fragment's view must already have been created.
    this(fragment.getView());
  }
  public DisplayResolver(@NonNull androidx.fragment.app.Fragment fragment) { 
    this(fragment.getView());
  }
  
  public DisplayResolver(@NonNull Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // From API Level 30 the display is available directly from the activity.
      display = activity.getDisplay();
    }
    else {
      // Before API Level 30 the display is taken from the window's decor view.
      display = activity.getWindow().getDecorView().getDisplay();
    }
  }

  /**
   * A view that is not attached to a window has no display, which leaves the field null.
   */
  public DisplayResolver(@NonNull View targetView) {
    display = targetView.getDisplay();
  }

  @Nullable
  public DisplayDimension getDisplayDimension() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    if (display == null) {
      return null;
    }
    // getRealMetrics measures the whole screen, including areas covered by system bars.
    display.getRealMetrics(displayMetrics);
    return new DisplayDimension(displayMetrics.widthPixels, displayMetrics.heightPixels, displayMetrics.density);
  }

}

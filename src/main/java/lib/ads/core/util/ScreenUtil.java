/*
 * Reads sizes from the display metrics of the context's resources, in physical pixels.
 */
package lib.ads.core.util;

import android.content.Context;

/** Screen sizes in pixels, from the display metrics. */
public class ScreenUtil {
  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * Rounds to the nearest pixel: 10 dp at density 1.5 gives 15, and 1 dp at density 0.75 gives 1.
   */
  public static int dp2px(Context context, float dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}

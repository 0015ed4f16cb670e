/*
 * Writes ad messages to Android's debug log under the tag AdLogger.
 */
package lib.ads.core.util;

import android.util.Log;

/** The ads' log. */
public class AdLogger {
  public static final String TAG = "AdLogger";

  public static void log(String msg) {
    Log.d(TAG, msg);
  }
}

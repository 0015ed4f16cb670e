/*
 * Writes the app's messages to Android's log at error level, under the tag LogUtil unless the
 * caller names another.
 */
package com.prinolix.radar.utils;

import android.util.Log;

/** The app's log, written at error level. */
public class LogUtil {
  public static final String TAG = "LogUtil";

  public static void e(String msg) {
    e(TAG, msg);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }
}

package com.qihoo360.replugin;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for RePlugin's host callbacks, the host's answers to the framework; the defaults
 * handle nothing.
 */
public class RePluginCallbacks {
  public RePluginCallbacks(Context context) {
  }

  /** Returns whether the host handled an activity whose plug-in is not installed. */
  public boolean onPluginNotExistsForActivity(Context context, String plugin, Intent intent, int index) {
    return false;
  }
}

package lib.plugin.host;

import android.content.Context;
import android.content.Intent;

/** The host's answers to the plug-in framework; the defaults handle nothing. */
public class PluginCallbacks {
  public PluginCallbacks(Context context) {
  }

  /** Returns whether the host handled an activity whose plug-in is not installed. */
  public boolean onPluginNotExistsForActivity(Context context, String plugin, Intent intent, int index) {
    return false;
  }
}

package lib.plugin.host;

import android.content.Context;

import com.qihoo360.replugin.model.PluginInfo;

/** Plug-in events reported to the host; the defaults do nothing. */
public class PluginEventCallbacks {
  public enum InstallResult { SUCCEED, FAILED }

  public PluginEventCallbacks(Context context) {
  }

  public void onInstallPluginFailed(String path, InstallResult result) {
  }

  public void onInstallPluginSucceed(PluginInfo info) {
  }

  public void onStartActivityCompleted(String plugin, String activity, boolean result) {
  }
}

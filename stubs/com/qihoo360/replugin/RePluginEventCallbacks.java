package com.qihoo360.replugin;

import android.content.Context;

import com.qihoo360.replugin.model.PluginInfo;

/**
 * Stand-in for RePlugin's event callbacks, plug-in events reported to the host; the defaults do
 * nothing.
 */
public class RePluginEventCallbacks {
  public enum InstallResult { SUCCEED, FAILED }

  public RePluginEventCallbacks(Context context) {
  }

  public void onInstallPluginFailed(String path, InstallResult result) {
  }

  public void onInstallPluginSucceed(PluginInfo info) {
  }

  public void onStartActivityCompleted(String plugin, String activity, boolean result) {
  }
}

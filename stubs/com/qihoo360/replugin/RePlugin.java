package com.qihoo360.replugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.IBinder;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the RePlugin plug-in framework, which no registry here serves. It loads no
 * plug-ins: it keeps the host's config and the binders registered by name, and logs each call it
 * gets while the config's detail log is on.
 */
public class RePlugin {
  public static final String TAG = "RePlugin";

  private static RePluginConfig config;
  private static final Map<String, IBinder> globalBinders = new HashMap<>();

  /** The host application's entry points. */
  public static class App {
    public static void attachBaseContext(Application app, RePluginConfig pluginConfig) {
      config = pluginConfig;
      log("attachBaseContext " + app);
    }

    public static void onCreate() {
      log("onCreate");
    }

    public static void onLowMemory() {
      log("onLowMemory");
    }

    public static void onConfigurationChanged(Configuration newConfig) {
      log("onConfigurationChanged " + newConfig);
    }

    public static void onTrimMemory(int level) {
      log("onTrimMemory " + level);
    }
  }

  public static void enableDebugger(Context context, boolean enable) {
    log("enableDebugger " + enable);
  }

  public static void registerGlobalBinder(String name, IBinder binder) {
    globalBinders.put(name, binder);
    log("registerGlobalBinder " + name);
  }

  /** Plug-ins call this to find a binder that the host registered. */
  public static IBinder getGlobalBinder(String name) {
    log("getGlobalBinder " + name);
    return globalBinders.get(name);
  }

  private static void log(String msg) {
    if (config != null && config.isPrintDetailLog()) {
      Log.d(TAG, msg);
    }
  }
}

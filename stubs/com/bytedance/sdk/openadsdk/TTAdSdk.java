package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the GroMore (Pangle) ad SDK, an ad service that no registry here serves. */
public class TTAdSdk {
  private static String appId;
  private static final TTAdManager adManager = new TTAdManager();

  public static void init(Context context, String appId) {
    TTAdSdk.appId = appId;
  }

  static boolean isInitialized() {
    return appId != null;
  }

  public static TTAdManager getAdManager() {
    return adManager;
  }
}

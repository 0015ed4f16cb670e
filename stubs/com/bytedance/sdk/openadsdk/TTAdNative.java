package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ad SDK's loader: every splash load after init gives a placeholder ad. */
public class TTAdNative {
  /** The error code of a load before TTAdSdk.init. */
  public static final int ERROR_NOT_INITIALIZED = -1;

  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
    if (TTAdSdk.isInitialized()) {
      // Answers at once and never times out; the SDK loads over the network.
      listener.onSplashAdLoad(new TTSplashAd(context));
    } else {
      listener.onError(ERROR_NOT_INITIALIZED, "ad sdk not initialized");
    }
  }

  public interface SplashAdListener {
    void onError(int code, String message);

    void onSplashAdLoad(TTSplashAd ad);

    void onTimeout();
  }
}

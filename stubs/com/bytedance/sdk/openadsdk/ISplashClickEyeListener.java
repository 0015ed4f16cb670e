package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's click-eye (small window) listener. */
public interface ISplashClickEyeListener {
  boolean isSupportSplashClickEye(boolean isSupport);

  void onSplashClickEyeAnimationFinish();

  void onSplashClickEyeAnimationStart();
}

package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for the ad SDK's splash card listener; the stand-in ad shows no card. */
public interface ISplashCardListener {
  Activity getActivity();

  void setSupportSplashClickEye(boolean isSupport);

  void onSplashEyeReady();

  void onSplashClickEyeClose();
}

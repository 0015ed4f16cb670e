package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the ad SDK's fallback splash request, which callers subclass. */
public abstract class MediationSplashRequestInfo {
  /**
   * Drops all four arguments, which the SDK's class keeps.
   */
  public MediationSplashRequestInfo(String adNetwork, String slotId, String appId, String appKey) {
  }
}

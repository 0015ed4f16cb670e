package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the ad SDK's mediation settings: the stand-in loader reads none of them. */
public class MediationAdSlot {
  public static class Builder {
    public Builder setSplashPreLoad(boolean splashPreLoad) {
      return this;
    }

    public Builder setMuted(boolean muted) {
      return this;
    }

    public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
      return this;
    }

    public MediationAdSlot build() {
      return new MediationAdSlot();
    }
  }
}

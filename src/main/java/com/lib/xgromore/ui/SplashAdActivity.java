/*
 * Loads a full-screen splash ad through the ad SDK and, once it has loaded, opens this activity to
 * display it. invoke checks that the app key and splash id are configured, then requestSplashAd
 * starts the load. The loaded ad and the caller's callback are kept in static fields, so the new
 * activity instance can pick them up in onCreate and bind them. bindSplashAd wires the ad's
 * interaction, click-eye and card listeners; it forwards shows and clicks to the callback and
 * finishes the activity when the ad is skipped or its time runs out. onDestroy clears both static
 * fields, so each display needs a fresh request.
 */
package com.lib.xgromore.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lib.ads.core.AdManager;
import lib.ads.core.listener.SplashAdCallback;
import lib.ads.core.util.AdLogger;
import lib.ads.core.util.ScreenUtil;
import lib.ads.core.util.StringUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashCardListener;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.xgromore.R;

public class SplashAdActivity extends AppCompatActivity {

  public FrameLayout splashContainer;
  public TextView skipView;

  /**
   * Passes the ad from the load callback to onCreate across the activity start. It is set in
   * onSplashAdLoad and cleared in onDestroy.
   */
  public static TTSplashAd ttSplashAd;
  /**
   * Used by the interaction listener bound later. Each new request overwrites the callback stored
   * by an earlier one.
   */
  public static SplashAdCallback listener;

  public static FrameLayout getSplashContainer(SplashAdActivity instance) {
    return instance.splashContainer;
  }

  /**
   * Returns silently, without telling the callback, when either the app key or the splash id in
   * the config is empty.
   */
  public static void invoke(Context context, SplashAdCallback listener) {
    if (StringUtil.isEmpty(AdManager.getConfig().getApp_key())
        || StringUtil.isEmpty(AdManager.getConfig().getSplash_id()))
      return;
    requestSplashAd(context, listener);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Any exception while inflating the layout or binding the ad is logged and ends the activity.
    try {
      setContentView(R.layout.activity_splash_ad);
      ImmersionBar.hideStatusBar(getWindow());
      splashContainer = findViewById(R.id.fl_content);
      skipView = findViewById(R.id.tvSkip);
      // The skip button only finishes the activity; the callback is not told.
      skipView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
      // Uses the ad stored by the load callback, so that field must be set before this activity
      // starts.
      bindSplashAd(ttSplashAd);
      AdLogger.log("当前：" + getClass().getSuperclass().getSimpleName());
    } catch (Exception e) {
      e.printStackTrace();
      finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the statics drops the ad and callback once this screen is destroyed.
    ttSplashAd = null;
    listener = null;
  }

  /**
   * Does nothing for a null context. The callback is kept in a final local for the anonymous load
   * listener and is also stored statically for the interaction listener.
   */
  public static void requestSplashAd( final Context context, SplashAdCallback listener) {
    if (context == null)
      return;
    try {
      final SplashAdCallback callback = listener;
      SplashAdActivity.listener = callback;
      //创建mediationAdSlot，并配置相关的参数，以便拉取广告。
      MediationSplashRequestInfo adRequestInfo = new MediationSplashRequestInfo("pangle", AdManager.getConfig().getSplash_bottom_id(), AdManager.getConfig().getApp_key(), "") {
      };
      TTAdNative ttAdNative  = TTAdSdk.getAdManager().createAdNative(context);
      // Requests an ad sized to the full screen width and height. The mediation slot has preload
      // and mute set, and it carries the request info built above with the bottom splash id and
      // app key.
      ttAdNative.loadSplashAd(new AdSlot.Builder()
          .setCodeId(AdManager.getConfig().getSplash_id())
          .setImageAcceptedSize(ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context))
          .setMediationAdSlot(new MediationAdSlot.Builder()
              .setSplashPreLoad(true)
              .setMuted(true)
              .setMediationSplashRequestInfo(adRequestInfo)
              .build())
          .build(), new TTAdNative.SplashAdListener() {
        @Override
        public void onError(int code, String message) {
          AdLogger.log("开屏 onError code = " + code + " msg = " + message);
          if (callback != null)
            callback.onFailed(message);
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
          // Stores the ad for onCreate, then starts this activity from the caller's context. The
          // callback gets no success call at this point.
          ttSplashAd = ad;
          AdLogger.log("开屏 onSplashAdLoad");
          Intent it = new Intent(context, SplashAdActivity.class);
          context.startActivity(it);
        }
        @Override
        public void onTimeout() {
          AdLogger.log("开屏 onTimeout");
          if (callback != null)
            callback.onFailed("time out");
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      // An exception thrown while setting up the request reports its message through the same
      // onFailed path as load errors and timeouts.
      if (listener != null)
        listener.onFailed(e.getMessage());
    }
  }


  /**
   * Every call on the ad sits inside the try, so a null ad or any failure in listener setup ends
   * in finish().
   */
  private void bindSplashAd(TTSplashAd ttSplashAd) {
    try {
      //设置SplashView的交互监听器
      ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
          AdLogger.log(""+type);
          if (listener != null)
            listener.onClicked();
        }
        @Override
        public void onAdShow(View view, int type) {
          AdLogger.log(""+type);
          if (listener != null)
            listener.onShown();
        }
        @Override
        public void onAdSkip() {
          AdLogger.log("");
          finish();
        }
        @Override
        public void onAdTimeOver() {
          AdLogger.log("");
          finish();
        }
      });
      ttSplashAd.setSplashClickEyeListener(new ISplashClickEyeListener() {
        // 是否支持点睛模式
        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
          AdLogger.log(""+isSupport);
          // The ad reports its size in dp, with index 0 as the width and index 1 as the height.
          // The container is resized to those values in pixels, given a half-transparent
          // background and moved to 200,200, and then the click-eye animation is ended at once.
          int[] clickEyeSizeDp = ttSplashAd.getSplashClickEyeSizeToDp();
          ViewGroup.LayoutParams layoutParams = getSplashContainer(SplashAdActivity.this).getLayoutParams();
          layoutParams.height = ScreenUtil.dp2px(SplashAdActivity.this, clickEyeSizeDp[1]);
          layoutParams.width =  ScreenUtil.dp2px(SplashAdActivity.this, clickEyeSizeDp[0]);
          getSplashContainer(SplashAdActivity.this).setLayoutParams(layoutParams);
          getSplashContainer(SplashAdActivity.this).setBackgroundResource(R.color.common_half_alpha);
          getSplashContainer(SplashAdActivity.this).setX(200);
          getSplashContainer(SplashAdActivity.this).setY(200);
          ttSplashAd.splashClickEyeAnimationFinish();
          // Returns false to the SDK whatever isSupport value was passed in.
          return false;
        }
        // 点睛动画结束监听器
        @Override
        public void onSplashClickEyeAnimationFinish() {
          AdLogger.log("");
        }
        @Override
        public void onSplashClickEyeAnimationStart() {
          AdLogger.log("");
        }
      });
      // Hands the SDK this activity, ends the click-eye animation as soon as it reports ready, and
      // finishes the activity through getActivity when the click-eye view is closed.
      ttSplashAd.setSplashCardListener(new ISplashCardListener() {
        @Override
        public Activity getActivity() {
          AdLogger.log("");
          return SplashAdActivity.this;
        }
        @Override
        public void setSupportSplashClickEye(boolean isSupport) {
          AdLogger.log(""+isSupport);
        }
        // 开屏点睛模式ready
        @Override
        public void onSplashEyeReady() {
          AdLogger.log("");
          ttSplashAd.splashClickEyeAnimationFinish();
        }
        // 开屏广告点睛模式下的关闭通知,用于finish Activity
        @Override
        public void onSplashClickEyeClose() {
          AdLogger.log("");
          this.getActivity().finish();
        }
      });
      //把SplashView添加到ViewGroup中
      if (splashContainer != null) {
        // Clearing first keeps a single splash view in the container if binding runs again.
        splashContainer.removeAllViews();
        splashContainer.addView(ttSplashAd.getSplashView());
      }
    }catch (Exception e) {
      e.printStackTrace();
      finish();
    }
  }


  // 屏蔽返回键
  @Override
  public void onBackPressed() {
  }

}

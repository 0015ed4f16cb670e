/*
 * Drives the splash ad screen under Robolectric; the callback records each report as a string in
 * events, so the checks cover order as well as content. showSplash turns the start request that
 * invoke makes into a resumed activity. The tests cover show, click, time-over, skip, back, load
 * failures and the ad settings.
 */
package com.lib.xgromore.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.movie.heaven.been.myconfig.AppAdKeyGroMoreConfig;
import com.prinolix.radar.Application;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.ads.core.AdManager;
import lib.ads.core.listener.SplashAdCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  private final Application app = Application.getInstance();
  private final List<String> events = new ArrayList<>();
  private final SplashAdCallback callback = new SplashAdCallback() {
    @Override
    public void onFailed(String msg) {
      events.add("failed: " + msg);
    }

    @Override
    public void onClicked() {
      events.add("clicked");
    }

    @Override
    public void onShown() {
      events.add("shown");
    }
  };

  /**
   * invoke only records the start with the shadow application. setup then runs create, start,
   * resume and visible, and becoming visible attaches the ad view, which reports the show.
   */
  private ActivityController<SplashAdActivity> showSplash() {
    SplashAdActivity.invoke(app, callback);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(SplashAdActivity.class.getName(), started.getComponent().getClassName());
    return Robolectric.buildActivity(SplashAdActivity.class, started).setup();
  }

  @Test
  public void appStartReadsAdSettings() {
    // Expects the app's start to have run AdManager.init, which fills this static from the asset.
    AppAdKeyGroMoreConfig config = AdManager.getConfig();
    assertEquals("5000000", config.getApp_key());
    assertEquals("887000001", config.getSplash_id());
    assertEquals("887000002", config.getSplash_bottom_id());
    assertEquals("YOUR_FEED_AD_ID", config.getFeed_id());
  }

  @Test
  public void splashShowsAdReportsShowAndClickThenTimesOut() {
    ActivityController<SplashAdActivity> controller = showSplash();
    SplashAdActivity activity = controller.get();
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertEquals(1, activity.splashContainer.getChildCount());
    View ad = activity.splashContainer.getChildAt(0);
    ad.performClick();
    assertEquals(List.of("shown", "clicked"), events);

    // Advancing the paused main looper by SHOW_MILLIS runs the time-over posted at attach.
    // Click-eye is offered first, then time over, and the screen must shrink the container and
    // finish.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(TTSplashAd.SHOW_MILLIS));
    float density = activity.getResources().getDisplayMetrics().density;
    // Sizes arrive in dp and are checked in pixels: at density 1.5, 120 dp is 180 px and 200 dp is
    // 300 px.
    assertEquals(Math.round(120 * density), activity.splashContainer.getLayoutParams().width);
    assertEquals(Math.round(200 * density), activity.splashContainer.getLayoutParams().height);
    assertEquals(200f, activity.splashContainer.getX(), 0f);
    assertTrue(activity.isFinishing());

    // Destroying must clear the static ad and listener, so they no longer hold the finished ad and
    // this test's callback.
    controller.pause().stop().destroy();
    assertNull(SplashAdActivity.ttSplashAd);
    assertNull(SplashAdActivity.listener);
  }

  @Test
  public void skipFinishesAndBackIsIgnored() {
    SplashAdActivity activity = showSplash().get();
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    activity.skipView.performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void loadOrRequestErrorReachesOnFailed() {
    // A null app ID leaves the SDK counting as not started, so loads report the not-initialized
    // error.
    TTAdSdk.init(app, null);
    SplashAdActivity.invoke(app, callback);
    assertEquals(List.of("failed: ad sdk not initialized"), events);
    // The load fails before any screen start, so no intent is recorded.
    assertNull(shadowOf(app).getNextStartedActivity());

    events.clear();
    // A ContextWrapper with a null base throws on most calls, and the SDK is still not started.
    // Whichever fails first must come back as one onFailed, not as an exception.
    SplashAdActivity.requestSplashAd(new ContextWrapper(null), callback);
    assertEquals(1, events.size());
    assertTrue(events.get(0).startsWith("failed: "));
  }

  @Test
  public void configFallsBackToPlaceholdersAndPrintsRawFields() {
    AppAdKeyGroMoreConfig config =
        new Gson().fromJson("{\"app_key\":\"k\",\"splash_id\":\"\"}", AppAdKeyGroMoreConfig.class);
    assertEquals("k", config.getApp_key());
    assertEquals("YOUR_SPLASH_AD_ID", config.getSplash_id());
    assertEquals("YOUR_VIDEO_AD_ID", config.getVideo_id());
    // toString prints the parsed fields, not the getters, so the empty splash_id shows as '' and
    // absent IDs as 'null', while the getters return placeholders.
    assertEquals("AppAdKeyGroMoreConfig{app_key='k', splash_id='', splash_bottom_id='null', video_id='null',"
        + " feed_id='null', insert_full_id_half='null', insert_full_id_full='null'}", config.toString());
  }
}

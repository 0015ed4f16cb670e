package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's splash ad: its view is a plain placeholder. Once that view is
 * attached it reports the show, a click on it reports a click, and after SHOW_MILLIS it offers
 * click-eye, then reports its time over.
 */
public class TTSplashAd {
  public static final long SHOW_MILLIS = 5000;
  /** The click-eye window's width and height in dp. */
  private static final int[] CLICK_EYE_SIZE_DP = {120, 200};
  /** The interaction type reported with a show or a click. */
  private static final int INTERACTION_TYPE = 0;

  private final TextView splashView;
  private AdInteractionListener interactionListener;
  private ISplashClickEyeListener clickEyeListener;

  TTSplashAd(Context context) {
    splashView = new TextView(context);
    splashView.setText("AD");
    splashView.setTextSize(48);
    splashView.setGravity(Gravity.CENTER);
    splashView.setTextColor(Color.WHITE);
    splashView.setBackgroundColor(0xFF1565C0);
    splashView.setOnClickListener(v -> {
      if (interactionListener != null) interactionListener.onAdClicked(v, INTERACTION_TYPE);
    });
    splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        if (interactionListener != null) interactionListener.onAdShow(v, INTERACTION_TYPE);
        new Handler(Looper.getMainLooper()).postDelayed(TTSplashAd.this::timeOver, SHOW_MILLIS);
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
      }
    });
  }

  private void timeOver() {
    if (clickEyeListener != null) clickEyeListener.isSupportSplashClickEye(true);
    if (interactionListener != null) interactionListener.onAdTimeOver();
  }

  public View getSplashView() {
    return splashView;
  }

  public int[] getSplashClickEyeSizeToDp() {
    return CLICK_EYE_SIZE_DP.clone();
  }

  public void splashClickEyeAnimationFinish() {
    if (clickEyeListener != null) clickEyeListener.onSplashClickEyeAnimationFinish();
  }

  public void setSplashInteractionListener(AdInteractionListener listener) {
    interactionListener = listener;
  }

  public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
    clickEyeListener = listener;
  }

  /**
   * The listener is dropped, so no card callback ever comes; the SDK keeps it to report its splash
   * card.
   */
  public void setSplashCardListener(ISplashCardListener listener) {
  }

  public interface AdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    /**
     * This ad has no skip control and never calls onAdSkip; the SDK's splash ad calls it when the
     * user skips.
     */
    void onAdSkip();

    void onAdTimeOver();
  }
}

/*
 * Loads the ad slot settings from the ad_config.json asset with Gson into a static field, then
 * starts the ad SDK with their app key. getConfig returns null until init has run, and each later
 * init replaces the settings. An unreadable asset stops init with IllegalStateException before the
 * SDK starts.
 */
package lib.ads.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.movie.heaven.been.myconfig.AppAdKeyGroMoreConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Reads the ad slot settings and starts the ad SDK. */
public class AdManager {
  /** The ad slot settings, shipped in the app's assets. */
  public static final String CONFIG_ASSET = "ad_config.json";

  private static final AdManager INSTANCE = new AdManager();
  private static AppAdKeyGroMoreConfig config;

  public static AdManager getInstance() {
    return INSTANCE;
  }

  public static AppAdKeyGroMoreConfig getConfig() {
    return config;
  }

  public void init(Context context) {
    try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_ASSET), StandardCharsets.UTF_8)) {
      config = new Gson().fromJson(reader, AppAdKeyGroMoreConfig.class);
    } catch (IOException e) {
      throw new IllegalStateException("cannot read " + CONFIG_ASSET, e);
    }
    // An empty asset makes Gson return null, so this call then throws NullPointerException.
    TTAdSdk.init(context, config.getApp_key());
  }
}

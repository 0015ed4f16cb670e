/*
 * Application class that sets up a plugin host before the app's shared services. attachBaseContext
 * hands RePlugin its configuration, including install-event and host callbacks, before onCreate
 * runs. Each later configuration and memory callback is forwarded to RePlugin after the superclass
 * call. onCreate then publishes the static context and instance, creates the main-thread Handler
 * used by post and postDelay, and registers a global binder for plugins. Last, it sets up HTTP
 * logging, the file downloader and the ad manager.
 */
package com.prinolix.radar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import lib.ads.core.AdManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import okhttp3.logging.HttpLoggingInterceptor;
import com.qihoo360.replugin.RePluginCallbacks;
import com.qihoo360.replugin.RePluginConfig;
import com.qihoo360.replugin.RePluginEventCallbacks;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.prinolix.radar.open.PlguinToHostAidl;
import com.prinolix.radar.utils.LogUtil;

public class Application extends android.app.Application {
  /**
   * Set in onCreate, so getContext returns null before that point.
   */
  public static Context appContext;
  public static Application instance;
  /**
   * Built in initLogging at BASIC level; each message goes to the error log with a "log: " prefix.
   */
  public static HttpLoggingInterceptor loggingInterceptor;
  public Handler mainHandler;

  /**
   * Plugin classes fall back to host classes when not found. Detailed logging is on, and install
   * events go to InstallEventCallbacks.
   */
  private RePluginConfig createPluginConfig() {
    RePluginConfig config = new RePluginConfig();
    config.setUseHostClassIfNotFound(true);
    config.setEventCallbacks(new InstallEventCallbacks(this));
    config.setPrintDetailLog(true);
    return config;
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    LogUtil.e("attachBaseContext");
    // The config and host callbacks must be complete before RePlugin.App.attachBaseContext
    // receives them. The debugger is switched off afterwards.
    RePluginConfig config = createPluginConfig();
    if (config == null) { //若无config用默认
      config = new RePluginConfig();
    }
    RePluginCallbacks HostAppCallbacks = createHostCallbacks();
    if (HostAppCallbacks != null) {
      config.setCallbacks(HostAppCallbacks);
    }
    RePlugin.App.attachBaseContext(this, config);
    RePlugin.enableDebugger(base, false);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    RePlugin.App.onConfigurationChanged(newConfig);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    RePlugin.App.onCreate();
    LogUtil.e( "onCreate");
    appContext = getApplicationContext();
    instance = Application.this;
    // Needed by post and postDelay; calling either before onCreate throws, because the handler is
    // still null.
    mainHandler = new Handler(Looper.getMainLooper());
    registerAidl();
    initLogging();
    initNetwork();
    AdManager.getInstance().init(Application.this);
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    RePlugin.App.onLowMemory();
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    RePlugin.App.onTrimMemory(level);
  }

  public static Context getContext() {
    return appContext;
  }

  private void initNetwork() {
    // Downloads use URL connections with 15000 ms, that is 15 second, connect and read timeouts.
    FileDownloader.setupOnApplicationOnCreate(this)
        .connectionCreator(new FileDownloadUrlConnection.Creator(
            new FileDownloadUrlConnection.Configuration()
                .connectTimeout(15000)
                .readTimeout(15000)))
        .commit();
  }

  /**
   * Logs each install failure, install success and activity-start result, then falls back to the
   * default behaviour.
   */
  public static class InstallEventCallbacks extends RePluginEventCallbacks {

    public static final String TAG = "HostEventCallbacks";

    public InstallEventCallbacks(Context context) {
      super(context);
    }

    @Override
    public void onInstallPluginFailed(String path, RePluginEventCallbacks.InstallResult result) {
      LogUtil.e("当插件安装失败时触发此逻辑。您可以在此处做“打点统计”，也可以针对安装失败情况做“特殊处理”");
      LogUtil.e( TAG, "onInstallPluginFailed: Failed! path=" + path + "; r=" + result);
      super.onInstallPluginFailed(path, result);
    }

    @Override
    public void onInstallPluginSucceed(PluginInfo info) {
      LogUtil.e("插件安装成功："+ info.toString());
      super.onInstallPluginSucceed(info);
    }

    @Override
    public void onStartActivityCompleted(String plugin, String activity, boolean result) {
      LogUtil.e( "当打开Activity成功时触发此逻辑，可在这里做一些APM、打点统计等相关工作");
      LogUtil.e( plugin + "--" + activity + "--" + result);
      super.onStartActivityCompleted(plugin, activity, result);
    }
  }

  /**
   * Inner class, so each instance is tied to this Application. It only logs a missing plugin for
   * an activity and returns the default result.
   */
  public class PluginHostCallbacks extends RePluginCallbacks {

    public static final String TAG = "HostCallbacks";

    public PluginHostCallbacks(Context context) {
      super(context);
    }

    @Override
    public boolean onPluginNotExistsForActivity(Context context, String p, Intent i, int index) {
      LogUtil.e(TAG, "当插件 没有安装 时触发此逻辑，可打开您的 下载对话框 并开始下载。");
      LogUtil.e(TAG, "其中inten需传递到对话框内，这样可在下载完成后，打开这个插件的Activity");

      LogUtil.e(TAG, "onPluginNotExistsForActivity: Start download... p=" + p + "; i=" + i);
      return super.onPluginNotExistsForActivity(context, p, i, index);
    }
  }

  private RePluginCallbacks createHostCallbacks() {
    return new PluginHostCallbacks(Application.this);
  }

  private void initLogging() {
    loggingInterceptor =
        new HttpLoggingInterceptor(
            msg -> LogUtil.e( "log: " + msg));
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
  }

  public static Application getInstance() {
    return instance;
  }

  /**
   * Queues the task on the main thread; postDelay takes its delay in milliseconds.
   */
  public void post(Runnable runnable) {
    mainHandler.post(runnable);
  }

  public void postDelay(Runnable runnable, int delay) {
    mainHandler.postDelayed(runnable, delay);
  }

  /**
   * Plugins can reach a PlguinToHostAidl instance through the global binder name index_binder.
   */
  public void registerAidl(){
    RePlugin.registerGlobalBinder("index_binder", new PlguinToHostAidl());
  }
}

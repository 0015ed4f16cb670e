/*
 * Checks what the started Application hands to the plug-in framework, the HTTP client and the
 * downloader, and that posting and lifecycle calls reach their targets. Most checks search
 * Android's log through ShadowLog, so tags must match and the text must appear in a message;
 * private settings are read by reflection. Robolectric starts a fresh application before each
 * test.
 */
package com.prinolix.radar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.prinolix.radar.open.PlguinToHostAidl;
import com.prinolix.radar.utils.LogUtil;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginCallbacks;
import com.qihoo360.replugin.RePluginConfig;
import com.qihoo360.replugin.RePluginEventCallbacks;
import com.qihoo360.replugin.model.PluginInfo;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
  private final Application app = (Application) RuntimeEnvironment.getApplication();

  /**
   * True if any entry logged under tag so far contains text. ShadowLog keeps every level, so
   * error-level LogUtil lines and debug-level framework lines are both found.
   */
  static boolean logged(String tag, String text) {
    return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
  }

  /** What the app handed to the plug-in framework, which keeps it privately. */
  private static Object pluginConfig(String name) throws Exception {
    Field held = RePlugin.class.getDeclaredField("config");
    held.setAccessible(true);
    Field setting = RePluginConfig.class.getDeclaredField(name);
    setting.setAccessible(true);
    // The outer get takes null because config is static; flags come back boxed as Boolean, hence
    // assertEquals(true, ...) below.
    return setting.get(held.get(null));
  }

  @Test
  public void startConfiguresPluginFrameworkAndStatics() throws Exception {
    assertTrue(logged(LogUtil.TAG, "attachBaseContext"));
    assertTrue(logged(LogUtil.TAG, "onCreate"));
    assertEquals(true, pluginConfig("useHostClassIfNotFound"));
    assertEquals(true, pluginConfig("printDetailLog"));
    assertTrue(pluginConfig("eventCallbacks") instanceof Application.InstallEventCallbacks);
    assertTrue(pluginConfig("callbacks") instanceof Application.PluginHostCallbacks);
    // The framework logs only while the config's detail log is on, so this line also shows the
    // config was handed over before enableDebugger ran.
    assertTrue(logged(RePlugin.TAG, "enableDebugger false"));
    assertSame(app, Application.getInstance());
    assertSame(app, Application.getContext());
  }

  @Test
  public void postRunsNowAndPostDelayAfterItsDelay() {
    List<String> ran = new ArrayList<>();
    // Both calls queue on the main looper, which Robolectric keeps paused, so nothing runs until
    // the test idles it.
    app.post(() -> ran.add("post"));
    app.postDelay(() -> ran.add("delay"), 1000);
    // After 999 ms of simulated time only the immediate post has run; one more millisecond reaches
    // the 1000 ms delay.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
    assertEquals(List.of("post"), ran);
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
    assertEquals(List.of("post", "delay"), ran);
  }

  @Test
  public void lifecycleReachesPluginFramework() {
    // Each call must be forwarded to RePlugin.App, which logs it with its argument, so level 40
    // appears as "onTrimMemory 40".
    app.onConfigurationChanged(new Configuration());
    app.onLowMemory();
    app.onTrimMemory(40);
    assertTrue(logged(RePlugin.TAG, "onConfigurationChanged"));
    assertTrue(logged(RePlugin.TAG, "onLowMemory"));
    assertTrue(logged(RePlugin.TAG, "onTrimMemory 40"));
  }

  @Test
  public void pluginEventsAreLogged() throws Exception {
    RePluginEventCallbacks events = (RePluginEventCallbacks) pluginConfig("eventCallbacks");
    events.onInstallPluginFailed("/p.apk", RePluginEventCallbacks.InstallResult.FAILED);
    // A bare PluginInfo's default toString is its class name, an @ and a hash, so the success line
    // is matched on the class name.
    events.onInstallPluginSucceed(new PluginInfo());
    events.onStartActivityCompleted("p", "A", true);
    assertTrue(logged(Application.InstallEventCallbacks.TAG, "Failed! path=/p.apk; r=FAILED"));
    assertTrue(logged(LogUtil.TAG, "插件安装成功：" + PluginInfo.class.getName()));
    assertTrue(logged(LogUtil.TAG, "p--A--true"));
  }

  @Test
  public void missingPluginIsLoggedAndNotHandled() throws Exception {
    RePluginCallbacks callbacks = (RePluginCallbacks) pluginConfig("callbacks");
    // false tells the framework the host did not handle the missing plug-in, though the callback
    // still logs a download start naming it.
    assertFalse(callbacks.onPluginNotExistsForActivity(app, "p", new Intent(), 0));
    assertTrue(logged(Application.PluginHostCallbacks.TAG, "Start download... p=p"));
  }

  @Test
  public void hostBinderIsRegisteredForPlugins() {
    assertTrue(RePlugin.getGlobalBinder("index_binder") instanceof PlguinToHostAidl);
  }

  @Test
  public void loggingInterceptorLogsCallsAtBasicLevel() throws Exception {
    // Port 0 lets the system pick a free port, read back below through getAddress.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // The declared length 2 matches the body "ok" and gives the "2-byte body" matched below.
      exchange.sendResponseHeaders(200, 2);
      exchange.getResponseBody().write("ok".getBytes());
      exchange.close();
    });
    server.start();
    try {
      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping";
      OkHttpClient client = new OkHttpClient.Builder().addInterceptor(Application.loggingInterceptor).build();
      client.newCall(new Request.Builder().url(url).build()).execute().close();
      assertTrue(logged(LogUtil.TAG, "log: --> GET " + url));
      assertTrue(logged(LogUtil.TAG, "log: <-- 200 OK " + url));
      // The elapsed time varies, so only the tail of the response line is matched.
      assertTrue(logged(LogUtil.TAG, "ms, 2-byte body)"));
    } finally {
      // Stopping in finally frees the port even when an assertion fails.
      server.stop(0);
    }
  }

  @Test
  public void downloadConnectionsCarryTimeouts() throws Exception {
    // Asks the downloader's configured factory for a connection. The test reads only its settings
    // and never calls connect, so nothing has to listen there.
    Object connection = CustomComponentHolder.getImpl().createConnection("http://127.0.0.1/file");
    Field wrapped = FileDownloadUrlConnection.class.getDeclaredField("mConnection");
    wrapped.setAccessible(true);
    URLConnection urlConnection = (URLConnection) wrapped.get(connection);
    // Both timeouts must be 15000 ms, that is 15 seconds.
    assertEquals(15000, urlConnection.getConnectTimeout());
    assertEquals(15000, urlConnection.getReadTimeout());
  }
}

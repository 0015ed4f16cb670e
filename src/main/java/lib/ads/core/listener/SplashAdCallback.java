/*
 * Receives a splash ad's outcome: a failure with its message, a show, or a click.
 */
package lib.ads.core.listener;

/** What a splash ad reports to the screen that asked for it. */
public interface SplashAdCallback {
  void onFailed(String msg);

  void onClicked();

  void onShown();
}
